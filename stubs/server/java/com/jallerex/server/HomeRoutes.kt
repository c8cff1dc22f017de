package com.jallerex.server

/** The server replacement's endpoints for the home area. */
fun ApiServer.homeRoutes() {
}
