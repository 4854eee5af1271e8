package repository

import model.EncryptModel

// The account, user and share calls are all held by EncryptModel.
typealias LoginRepository = EncryptModel
typealias AccountRepository = EncryptModel
typealias UserModel = EncryptModel
typealias ShareRepository = EncryptModel
