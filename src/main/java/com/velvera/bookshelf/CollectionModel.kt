package com.velvera.bookshelf

import com.velvera.bookshelf.folder.entity.FolderInfo
import model.BaseModel
import rx.Observable

/**
 * 收藏Model
 */
abstract class CollectionModel : BaseModel() {
    /**
     * 查询所有收藏夹信息
     */
    abstract fun fetchCollections(): Observable<List<FolderInfo>?>?

    /**
     * 插入收藏夹
     */
    abstract fun insertCollection(
        collectionName: String,
        folderInfos: List<FolderInfo>?
    ): Observable<Boolean?>?

    /**
     * 更新收藏夹
     */
    abstract fun updateCollections(collections: List<FolderInfo>): Observable<Boolean?>?

    /**
     * 删除收藏夹
     */
    abstract fun deleteCollections(collections: List<FolderInfo>?): Observable<Boolean?>?
}
