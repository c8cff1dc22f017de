package com.jallerex.server

/** The server replacement's endpoints for the shop area. */
fun ApiServer.shopRoutes() {
}
