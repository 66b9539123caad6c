/*
 * The constant's name, Server, is sent as TransactionService's ResponseType query value.
 */
package com.solretia.weenergies.service

enum class ResponseType {
    Server
}
