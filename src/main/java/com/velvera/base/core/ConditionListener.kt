package com.velvera.base.core

typealias ConditionListener = SourceController
