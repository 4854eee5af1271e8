package repository

import com.velvera.third.ThirdModel

// The book lists of Third are all fetched by ThirdModel.
typealias BookRepository = ThirdModel
