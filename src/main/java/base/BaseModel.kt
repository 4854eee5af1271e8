package base

typealias BaseModel = model.BaseModel
