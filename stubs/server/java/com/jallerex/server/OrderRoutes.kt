package com.jallerex.server

/** The server replacement's endpoints for the order area. */
fun ApiServer.orderRoutes() {
}
