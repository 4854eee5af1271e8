/*
 * ThirdModel turns book-source scripts into Rx streams of typed results: recommendations,
 * categories, filter options, rankings and book lists. Most methods look up a script in
 * Third.cachedData by a key, either `app` or `extra.value`, and pass it named string parameters
 * through JsCore.execute. GsonUtils then parses the returned JSON into the requested type. Because
 * the work sits inside `map` on `Observable.just`, nothing runs until subscription, and the cache
 * is read at that moment rather than when the method is called.
 */
package com.velvera.third

import app.book.data.BookRankGroup
import app.book.data.CategoryFilterItem
import app.book.data.CategoryHeader
import app.book.data.ClassSelection
import app.book.data.RankCategory
import app.book.data.RecommendSection
import model.BaseModel
import com.blankj.utilcode.util.GsonUtils
import com.velvera.base.util.JsCore
import com.velvera.third.entity.BaseBook
import com.velvera.third.entity.RecommendExtra
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

// Each call runs a cached source script on an IO thread and parses its JSON result.
object ThirdModel : BaseModel() {

    /**
     * Unlike the other methods, this one receives the script text directly and passes no
     * parameters, so it does not depend on Third.cachedData.
     */
    fun recommend(script: String?): Observable<MutableList<RecommendSection>> {
        // The emitted item is ignored; it only triggers the `map` body on the io scheduler that
        // `subscribeOn` selects.
        return Observable.just("").map {
            GsonUtils.fromJson<MutableList<RecommendSection>>(
                JsCore.execute(script),
                GsonUtils.getListType(
                    RecommendSection::class.java
                )
            )
        }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }

    /**
     * The script is chosen by `app`, which is also passed as a parameter; `page` goes in as text,
     * so page 2 becomes "2".
     */
    fun recommendBookList(app: String, more: String, page: Int): Observable<MutableList<BaseBook>> {
        return Observable.just("").map {
            GsonUtils.fromJson<MutableList<BaseBook>>(
                JsCore.execute(Third.cachedData?.recommendBookList?.get(app),
                    *arrayOf(Pair("app", app), Pair("more", more), Pair("page", "$page"))),
                GsonUtils.getListType(BaseBook::class.java)
            )
        }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }


    /**
     * The lookup uses safe calls, so a null `extra`, a null cache or an absent key all pass a null
     * script to JsCore.execute.
     */
    fun category(extra: RecommendExtra?): Observable<ClassSelection> {
        return Observable.just("").map {
            GsonUtils.fromJson<ClassSelection>(
                JsCore.execute(Third.cachedData?.classList?.get(extra?.value),
                    *arrayOf(Pair("extra", extra?.extra))),
                ClassSelection::class.java
            )
        }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }

    /**
     * The script is chosen by the source key, and `group` and `_class` go in unchanged, including
     * when they are null.
     */
    fun classBookCondition(
        extra: RecommendExtra?, group: String?, _class: String?
    ): Observable<List<CategoryFilterItem>> {
        return Observable.just("").map {
            GsonUtils.fromJson<List<CategoryFilterItem>>(
                JsCore.execute(Third.cachedData?.classBookCondition?.get(extra?.value),
                    *arrayOf(Pair("extra", extra?.extra), Pair("group", group), Pair("_class", _class))),
                GsonUtils.getListType(CategoryFilterItem::class.java)
            )
        }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }

    fun classBookList(extra: RecommendExtra?, group: String?, conditions: List<CategoryFilterItem>?, page: Int
    ): Observable<List<BaseBook>> {
        return Observable.just("").map {
            // Parameters keep insertion order: condition pairs come first, then the fixed names.
            // For example, one condition with value "sort" and selected "hot" at page 3 gives
            // ("sort","hot"), ("extra",…), ("group",…), ("page","3").
            val parameters = arrayListOf<Pair<String, String?>>()
            conditions?.forEach {
                // A condition supplies the parameter name, so a condition without `value` is
                // dropped, while a null `selectedNode` still adds its name with a null value.
                if (it.value != null) {
                    parameters.add(Pair(it.value!!, it.selectedNode?.value))
                }
            }
            parameters.add("extra" to extra?.extra)
            parameters.add("group" to group)
            parameters.add("page" to page.toString())
            GsonUtils.fromJson<List<BaseBook>>(
                JsCore.execute(Third.cachedData?.classBookList?.get(extra?.value),
                    *parameters.toTypedArray() as Array<out Pair<String, String?>>),
                GsonUtils.getListType(BaseBook::class.java)
            )
        }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }

    /**
     * The result is parsed as a single CategoryFilterItem rather than a list.
     */
    fun rank(extra: RecommendExtra?): Observable<CategoryFilterItem> {
        return Observable.just("").map {
            GsonUtils.fromJson<CategoryFilterItem>(
                JsCore.execute(Third.cachedData?.rank?.get(extra?.value),
                    *arrayOf(Pair("extra", extra?.extra))),
                CategoryFilterItem::class.java
            )
        }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }

    /**
     * The script receives the condition pairs, then `extra`, `tab`, the rank and period ids, and
     * the page number as text, built the same way as in classBookList.
     */
    fun rankBookList(
        extra: RecommendExtra?, tab: String?, conditions: List<CategoryFilterItem>?, rank: RankCategory?,
        period: CategoryHeader?, page: Int
    ): Observable<List<BaseBook>> {
        // A null `rank` or `period` still adds its name, with a null value.
        return Observable.just("").map {
            val parameters = arrayListOf<Pair<String, String?>>()
            conditions?.forEach {
                if (it.value != null) {
                    parameters.add(Pair(it.value!!, it.selectedNode?.value))
                }
            }
            parameters.add("extra" to extra?.extra)
            parameters.add("tab" to tab)
            parameters.add("rank" to rank?.id)
            parameters.add("period" to period?.id)
            parameters.add("page" to page.toString())
            GsonUtils.fromJson<List<BaseBook>>(
                JsCore.execute(
                    Third.cachedData?.rankBookList?.get(extra?.value),
                    *parameters.toTypedArray() as Array<out Pair<String, String?>>),
                GsonUtils.getListType(BaseBook::class.java)
            )
        }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }

    /**
     * The script receives only `extra` and returns a list of filter items, which callers can feed
     * back as `conditions`.
     */
    fun rankFilter(extra: RecommendExtra?): Observable<MutableList<CategoryFilterItem>> {
        return Observable.just("").map {
            GsonUtils.fromJson<MutableList<CategoryFilterItem>>(
                JsCore.execute(Third.cachedData?.rankFilter?.get(extra?.value),
                    *arrayOf(Pair("extra", extra?.extra))),
                GsonUtils.getListType(CategoryFilterItem::class.java)
            )
        }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }

    /**
     * Unlike the list methods, this one sends no page parameter, and the output is parsed as one
     * BookRankGroup.
     */
    fun rankList(extra: RecommendExtra?, conditions: List<CategoryFilterItem>?):
            Observable<BookRankGroup> {
        return Observable.just("").map {
            // Condition pairs are added first and `extra` last, mirroring the other
            // condition-based methods.
            val parameters = arrayListOf<Pair<String, String?>>()
            conditions?.forEach {
                if (it.value != null) {
                    parameters.add(Pair(it.value!!, it.selectedNode?.value))
                }
            }
            parameters.add("extra" to extra?.extra)
            GsonUtils.fromJson<BookRankGroup>(
                JsCore.execute(Third.cachedData?.rankList?.get(extra?.value),
                    *parameters.toTypedArray() as Array<out Pair<String, String?>>),
                BookRankGroup::class.java
            )
        }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
    }

}
