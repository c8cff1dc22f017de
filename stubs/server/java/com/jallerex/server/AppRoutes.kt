package com.jallerex.server

/** The server replacement's endpoints for the app area. */
fun ApiServer.appRoutes() {
}
