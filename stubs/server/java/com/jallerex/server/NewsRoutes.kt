package com.jallerex.server

/** The server replacement's endpoints for the news area. */
fun ApiServer.newsRoutes() {
}
