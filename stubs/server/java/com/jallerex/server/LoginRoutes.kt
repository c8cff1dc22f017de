package com.jallerex.server

/** The server replacement's endpoints for the login area. */
fun ApiServer.loginRoutes() {
}
