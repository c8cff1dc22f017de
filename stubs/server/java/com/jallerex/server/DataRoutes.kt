package com.jallerex.server

/** The server replacement's endpoints for the data area. */
fun ApiServer.dataRoutes() {
}
