package host

typealias ActivityProvider = ActivityHost
