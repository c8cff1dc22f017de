package com.jallerex.server

/** The server replacement's endpoints for the machine area. */
fun ApiServer.machineRoutes() {
}
