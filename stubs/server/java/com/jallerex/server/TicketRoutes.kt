package com.jallerex.server

/** The server replacement's endpoints for the ticket area. */
fun ApiServer.ticketRoutes() {
}
