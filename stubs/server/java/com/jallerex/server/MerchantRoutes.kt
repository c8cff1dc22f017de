package com.jallerex.server

/** The server replacement's endpoints for the merchant area. */
fun ApiServer.merchantRoutes() {
}
