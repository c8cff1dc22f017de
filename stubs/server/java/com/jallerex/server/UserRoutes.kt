package com.jallerex.server

/** The server replacement's endpoints for the user area. */
fun ApiServer.userRoutes() {
}
