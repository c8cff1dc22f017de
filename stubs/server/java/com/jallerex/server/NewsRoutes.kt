package com.jallerex.server

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * The server replacement's endpoints for the news area (商学院): the news list and the user's
 * collection, video and article details, likes and collections, and comments with replies and
 * their likes. Tables of seed/news.json: news (dideoId, type 1 video / 2 article, title, content,
 * img, url, headPic, nickName, createTime), newsLikes and newsCollections (dideoId, userId),
 * newsComments (commentId, dideoId, fid = the comment replied to or 0, userId, content,
 * createTime) and newsCommentLikes (commentId, userId). Counts and the user's like and collect
 * marks are computed from these tables on every answer.
 */
fun ApiServer.newsRoutes() {

    // The news list, newest first, filtered by a title fragment and paged.
    route("api/video/getVideoList") { call ->
        val user = call.userOrNull()
        okList(call.page(NewsStore.search(call, call.store.table("news"))).map { NewsStore.info(call.store, it, user) })
    }

    // The items the user collected, most recently collected first.
    route("api/video/getMyCollection") { call ->
        val user = call.user()
        val collected = call.store.table("newsCollections").filter { NewsStore.same(it["userId"], user["userId"]) }
            .sortedByDescending { (it["collectId"] as? Number)?.toInt() ?: 0 }
            .mapNotNull { call.store.find("news", "dideoId", it["dideoId"]) }
        okList(call.page(NewsStore.search(call, collected, sort = false)).map { NewsStore.info(call.store, it, user) })
    }

    route("api/video/getVideoDetails") { call ->
        ok(NewsStore.info(call.store, NewsStore.item(call, video = true), call.userOrNull()))
    }

    route("api/video/getArticleDetails") { call ->
        ok(NewsStore.info(call.store, NewsStore.item(call, video = false), call.userOrNull()))
    }

    route("api/video/videoGiveLike") { call -> NewsStore.mark(call, "newsLikes", on = true, "已点赞", "未点赞") }
    route("api/video/videoCancelike") { call -> NewsStore.mark(call, "newsLikes", on = false, "已点赞", "未点赞") }
    route("api/video/videoCollection") { call -> NewsStore.mark(call, "newsCollections", on = true, "已收藏", "未收藏") }
    route("api/video/videoCanceCollection") { call -> NewsStore.mark(call, "newsCollections", on = false, "已收藏", "未收藏") }

    // An item's comments, newest first, each with all the replies under it, oldest first.
    route("api/video/getCommentDtoList") { call ->
        val item = NewsStore.item(call, video = null)
        val user = call.userOrNull()
        val comments = call.store.table("newsComments").filter { NewsStore.same(it["dideoId"], item["dideoId"]) }
        okList(comments.filter { NewsStore.num(it["fid"]) == 0 }.sortedByDescending { NewsStore.num(it["commentId"]) }.map { top ->
            val children = comments.filter { it !== top && NewsStore.rootOf(comments, it) === top }
                .sortedBy { NewsStore.num(it["commentId"]) }
            NewsStore.comment(call.store, top, user, comments) + ("children" to children.map { NewsStore.comment(call.store, it, user, comments) })
        })
    }

    // A comment on an item (fid 0) or a reply to one of its comments.
    route("api/video/addComments") { call ->
        val user = call.user()
        val item = NewsStore.item(call, video = null)
        val content = call.str("content").trim()
        if (content.isEmpty()) throw Reply(404, "请输入评论内容")
        val fid = call.int("fid")
        if (fid != 0) {
            val parent = call.store.find("newsComments", "commentId", fid)
            if (parent == null || !NewsStore.same(parent["dideoId"], item["dideoId"])) throw Reply(404, "回复的评论不存在")
        }
        call.store.table("newsComments").add(mutableMapOf(
            "commentId" to call.store.nextId("newsComments", "commentId"), "dideoId" to item["dideoId"], "fid" to fid,
            "userId" to user["userId"], "content" to content, "createTime" to NewsStore.now()
        ))
        ok("评论成功")
    }

    // Only the author deletes a comment; its replies go with it.
    route("api/video/deleteComment") { call ->
        val user = call.user()
        val comments = call.store.table("newsComments")
        val comment = comments.firstOrNull { NewsStore.same(it["commentId"], call.need("commentId")) } ?: throw Reply(404, "评论不存在")
        if (!NewsStore.same(comment["userId"], user["userId"])) throw Reply(404, "只能删除自己的评论")
        val gone = comments.filter { c -> generateSequence(c) { p -> comments.firstOrNull { NewsStore.same(it["commentId"], p["fid"]) } }.any { it === comment } }
        comments.removeAll { c -> gone.any { it === c } }
        call.store.table("newsCommentLikes").removeAll { l -> gone.any { NewsStore.same(it["commentId"], l["commentId"]) } }
        ok("删除成功")
    }

    route("api/video/commentGiveLike") { call -> NewsStore.likeComment(call, on = true) }
    route("api/video/commentCancelike") { call -> NewsStore.likeComment(call, on = false) }
}

/** The news tables and how an item and a comment look to the app. */
object NewsStore {
    private val time = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

    fun now(): String = LocalDateTime.now().format(time)

    fun num(v: Any?): Int = (v as? Number)?.toInt() ?: v?.toString()?.toDoubleOrNull()?.toInt() ?: 0

    fun same(a: Any?, b: Any?): Boolean = a != null && b != null && a.toString() == b.toString()

    /** [rows] whose title holds the request's title, newest first unless [sort] is false. */
    fun search(call: Call, rows: List<Row>, sort: Boolean = true): List<Row> {
        val title = call.str("title").trim()
        val found = rows.filter { title.isEmpty() || (it["title"]?.toString() ?: "").contains(title) }
        return if (sort) found.sortedWith(compareByDescending<Row> { it["createTime"]?.toString() ?: "" }.thenByDescending { num(it["dideoId"]) }) else found
    }

    /** The item named by dideoId: a video when [video], an article when false, either when null. */
    fun item(call: Call, video: Boolean?): Row {
        val item = call.store.find("news", "dideoId", call.need("dideoId")) ?: throw Reply(404, "内容不存在")
        if (video != null && (num(item["type"]) == 1) != video) throw Reply(404, "内容不存在")
        return item
    }

    fun info(store: Store, item: Row, user: Row?): Map<String, Any?> {
        fun marked(table: String) = user != null && store.table(table).any { same(it["dideoId"], item["dideoId"]) && same(it["userId"], user["userId"]) }
        return LinkedHashMap<String, Any?>(item).apply {
            put("likeNumber", store.table("newsLikes").count { same(it["dideoId"], item["dideoId"]) })
            put("commentsNumber", store.table("newsComments").count { same(it["dideoId"], item["dideoId"]) })
            put("likeType", if (marked("newsLikes")) 1 else 0)
            put("collectionType", if (marked("newsCollections")) 1 else 0)
        }
    }

    /** Sets ([on]) or clears the user's mark on an item, refusing a repeat. */
    fun mark(call: Call, table: String, on: Boolean, already: String, missing: String): Map<String, Any?> {
        val user = call.user()
        val item = item(call, video = null)
        val rows = call.store.table(table)
        val mine = rows.firstOrNull { same(it["dideoId"], item["dideoId"]) && same(it["userId"], user["userId"]) }
        if (on) {
            if (mine != null) throw Reply(404, already)
            rows.add(mutableMapOf("collectId" to call.store.nextId(table, "collectId"), "dideoId" to item["dideoId"], "userId" to user["userId"]))
        } else {
            if (mine == null) throw Reply(404, missing)
            rows.remove(mine)
        }
        return ok()
    }

    fun likeComment(call: Call, on: Boolean): Map<String, Any?> {
        val user = call.user()
        val comment = call.store.find("newsComments", "commentId", call.need("commentId")) ?: throw Reply(404, "评论不存在")
        val rows = call.store.table("newsCommentLikes")
        val mine = rows.firstOrNull { same(it["commentId"], comment["commentId"]) && same(it["userId"], user["userId"]) }
        if (on) {
            if (mine != null) throw Reply(404, "已点赞")
            rows.add(mutableMapOf("commentId" to comment["commentId"], "userId" to user["userId"]))
        } else {
            if (mine == null) throw Reply(404, "未点赞")
            rows.remove(mine)
        }
        return ok()
    }

    /** The top-level comment a reply hangs under. */
    fun rootOf(comments: List<Row>, comment: Row): Row? {
        var c: Row? = comment
        while (c != null && num(c["fid"]) != 0) {
            val fid = c["fid"]
            c = comments.firstOrNull { same(it["commentId"], fid) }
        }
        return c
    }

    /** A comment with its author, likes and, for a reply to a reply, the name replied to. */
    fun comment(store: Store, c: Row, user: Row?, comments: List<Row>): Map<String, Any?> {
        val author = store.find("users", "userId", c["userId"])
        val parent = comments.firstOrNull { same(it["commentId"], c["fid"]) }
        val likes = store.table("newsCommentLikes").filter { same(it["commentId"], c["commentId"]) }
        return mapOf(
            "commentId" to c["commentId"], "fid" to c["fid"], "content" to c["content"], "createTime" to c["createTime"],
            "userId" to c["userId"], "nickname" to author?.get("nickname"), "headPic" to author?.get("headPic"),
            "username" to if (parent != null && num(parent["fid"]) != 0) store.find("users", "userId", parent["userId"])?.get("nickname") else null,
            "likeNumber" to likes.size,
            "likeType" to if (user != null && likes.any { same(it["userId"], user["userId"]) }) 1 else 0
        )
    }
}
