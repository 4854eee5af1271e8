package com.velvera.bookshelf

import com.velvera.bookshelf.folder.entity.FolderInfo
import model.BaseModel
import rx.Oud3ud40oO0ud20ud6ud2ud5oud5ud6ud2ud2ud5oud6ud5ud5oud4ud5

/**
 * 收藏Model
 */
abstract class CollectionModel : BaseModel() {
    /**
     * 查询所有收藏夹信息
     */
    abstract fun fetchCollections(): Oud3ud40oO0ud20ud6ud2ud5oud5ud6ud2ud2ud5oud6ud5ud5oud4ud5<List<FolderInfo>>?

    /**
     * 插入收藏夹
     */
    abstract fun insertCollection(
        collectionName: String,
        folderInfos: List<FolderInfo?>?
    ): Oud3ud40oO0ud20ud6ud2ud5oud5ud6ud2ud2ud5oud6ud5ud5oud4ud5<Boolean>?

    /**
     * 更新收藏夹
     */
    abstract fun updateCollections(collections: List<FolderInfo?>): Oud3ud40oO0ud20ud6ud2ud5oud5ud6ud2ud2ud5oud6ud5ud5oud4ud5<Boolean>?

    /**
     * 删除收藏夹
     */
    abstract fun deleteCollections(collections: List<FolderInfo?>?): Oud3ud40oO0ud20ud6ud2ud5oud5ud6ud2ud2ud5oud6ud5ud5oud4ud5<Boolean>?
}
