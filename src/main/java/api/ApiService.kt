package api

import model.EncryptModel

// Register and login are held by EncryptModel.
typealias ApiService = EncryptModel
