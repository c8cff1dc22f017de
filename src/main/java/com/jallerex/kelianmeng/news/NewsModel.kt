/*
 * Loads news lists, item details and comment lists through ApiModel and publishes the results to
 * LiveData that the screens observe. Every request goes through requestData with a Callback, and
 * the callback acts only when status equals Constants.SUCCESS, so a failed response posts nothing.
 * Like, collect and comment actions change no local state: on success they reload the detail or
 * the comment list, and observers see the change from that reload. loadList reads queryText and
 * isCollectType when it is called, so set them first. Results go out with postValue, which hands
 * them to main-thread observers.
 */
package com.jallerex.kelianmeng.news

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.jallerex.kelianmeng.FormBaseModel
import com.jallerex.kelianmeng.net.ApiModel
import com.jallerex.yunlibrary.base.BaseBean
import com.jallerex.yunlibrary.net.Callback
import com.jallerex.yunlibrary.utils.Constants
import java.util.HashMap

class NewsModel(application: Application): FormBaseModel(application) {
    /**
     * Its value, or an empty string when unset, is sent as the title filter by loadList.
     */
    val queryText = MutableLiveData<String>() //查询用
    /**
     * Set by the list screen; loadList takes its page values from its arguments, not from this
     * field.
     */
    var pageNumber = 0
    /**
     * When true, loadList queries the collection endpoint instead of the news list.
     */
    var isCollectType = false
    /**
     * Receives the datas of each successful loadList page; a successful response without datas
     * posts null.
     */
    val loadCacheOrderList = MutableLiveData<List<NewsEntity.InfoData>>()
    /**
     * Id the list screen should jump to once that video appears in a loaded page.
     */
    val currentId = MutableLiveData<Int>()
    val currentInfo = MutableLiveData<NewsEntity.InfoData>()
    val lastVideoId = MutableLiveData<Int>()
    val pageSize = 10
    /**
     * Latest comment list, tagged with the item id it was loaded for.
     */
    val currentComment = MutableLiveData<NewsCommentEntity>()

    /**
     * Each successful page is posted whole; merging it with earlier pages is left to the observer.
     */
    fun loadList(pageIndex: Int, pageSize: Int) {
        val params = HashMap<String, Any>()
        params["title"] = queryText.value ?: ""
        params["pageNumber"] = pageIndex
        params["pageSize"] = pageSize
        val call = if (isCollectType) {
            ApiModel.getInstance().API().getMyCollect(params)
        } else {
            ApiModel.getInstance().API().getNewsList(params)
        }
        requestData(call, object : Callback<NewsEntity>() {
            override fun onSuceess(entity: NewsEntity) {
                if (entity.status == Constants.SUCCESS) {
                    loadCacheOrderList.postValue(entity.datas)
                }
            }
        })
    }

    /**
     * Both detail loaders post into the same currentInfo, so whichever response arrives last is
     * what observers see.
     */
    fun loadVideoInfo(id: Int) {
        val call = ApiModel.getInstance().API().getNewsVideoDetail(id)
        requestData(call, object : Callback<NewsEntity>() {
            override fun onSuceess(entity: NewsEntity) {
                if (entity.status == Constants.SUCCESS) {
                    currentInfo.postValue(entity.data)
                }
            }
        })
    }

    fun loadArticleInfo(id: Int) {
        val call = ApiModel.getInstance().API().getNewsArticleDetail(id)
        requestData(call, object : Callback<NewsEntity>() {
            override fun onSuceess(entity: NewsEntity) {
                if (entity.status == Constants.SUCCESS) {
                    currentInfo.postValue(entity.data)
                }
            }
        })
    }

    /**
     * commentId is sent as fid; after success the comment list for id is reloaded so the new entry
     * appears.
     */
    fun sendComment(id: Int, text: String, commentId: Int) {
        val map = HashMap<String, Any>()
        map["dideoId"] = id
        map["content"] = text
        map["fid"] = commentId
        val call = ApiModel.getInstance().API().addNewsComment(map)
        requestData(call, object : Callback<BaseBean>() {
            override fun onSuceess(entity: BaseBean) {
                if (entity.status == Constants.SUCCESS) {
                    loadCommentList(id)
                }
            }
        })
    }

    fun loadCommentList(id: Int) {
        val call = ApiModel.getInstance().API().getNewsCommentList(id)
        requestData(call, object : Callback<NewsCommentEntity>() {
            override fun onSuceess(entity: NewsCommentEntity) {
                if (entity.status == Constants.SUCCESS) {
                    // Stamps the requested id on the result so observers can tell which item the
                    // comments belong to.
                    entity.dideoId = id
                    currentComment.postValue(entity)
                }
            }
        })
    }

    /**
     * This and the next three actions refresh currentInfo through loadVideoInfo only after the
     * server reports success.
     */
    fun videoLike(videoId: Int) {
        val call = ApiModel.getInstance().API().videoLike(videoId)
        requestData(call, object : Callback<BaseBean>() {
            override fun onSuceess(entity: BaseBean) {
                if (entity.status == Constants.SUCCESS) {
                    loadVideoInfo(videoId)
                }
            }
        })
    }

    fun videoUnLike(videoId: Int) {
        val call = ApiModel.getInstance().API().videoUnLike(videoId)
        requestData(call, object : Callback<BaseBean>() {
            override fun onSuceess(entity: BaseBean) {
                if (entity.status == Constants.SUCCESS) {
                    loadVideoInfo(videoId)
                }
            }
        })
    }

    fun videoCollection(videoId: Int) {
        val call = ApiModel.getInstance().API().videoCollection(videoId)
        requestData(call, object : Callback<BaseBean>() {
            override fun onSuceess(entity: BaseBean) {
                if (entity.status == Constants.SUCCESS) {
                    loadVideoInfo(videoId)
                }
            }
        })
    }

    fun videoUnCollection(videoId: Int) {
        val call = ApiModel.getInstance().API().videoUnCollection(videoId)
        requestData(call, object : Callback<BaseBean>() {
            override fun onSuceess(entity: BaseBean) {
                if (entity.status == Constants.SUCCESS) {
                    loadVideoInfo(videoId)
                }
            }
        })
    }

    /**
     * Uses the same videoCollection endpoint as videos, but refreshes through loadArticleInfo so
     * currentInfo gets the article detail.
     */
    fun articleCollection(videoId: Int) {
        val call = ApiModel.getInstance().API().videoCollection(videoId)
        requestData(call, object : Callback<BaseBean>() {
            override fun onSuceess(entity: BaseBean) {
                if (entity.status == Constants.SUCCESS) {
                    loadArticleInfo(videoId)
                }
            }
        })
    }

    fun articleUnCollection(videoId: Int) {
        val call = ApiModel.getInstance().API().videoUnCollection(videoId)
        requestData(call, object : Callback<BaseBean>() {
            override fun onSuceess(entity: BaseBean) {
                if (entity.status == Constants.SUCCESS) {
                    loadArticleInfo(videoId)
                }
            }
        })
    }

    /**
     * id names the item whose comment list is reloaded; commentId is the comment acted on, here
     * and in the two methods below.
     */
    fun commentLike(id: Int, commentId: Int) {
        val call = ApiModel.getInstance().API().commentLike(commentId)
        requestData(call, object : Callback<BaseBean>() {
            override fun onSuceess(entity: BaseBean) {
                if (entity.status == Constants.SUCCESS) {
                    loadCommentList(id)
                }
            }
        })
    }

    fun commentUnLike(id: Int, commentId: Int) {
        val call = ApiModel.getInstance().API().commentUnLike(commentId)
        requestData(call, object : Callback<BaseBean>() {
            override fun onSuceess(entity: BaseBean) {
                if (entity.status == Constants.SUCCESS) {
                    loadCommentList(id)
                }
            }
        })
    }

    /**
     * The list is reloaded rather than edited locally, so a failed delete leaves the shown
     * comments unchanged.
     */
    fun deleteComment(id: Int, commentId: Int) {
        val call = ApiModel.getInstance().API().deleteComment(commentId)
        requestData(call, object : Callback<BaseBean>() {
            override fun onSuceess(entity: BaseBean) {
                if (entity.status == Constants.SUCCESS) {
                    loadCommentList(id)
                }
            }
        })
    }

}
