package app.query

/**
 * Formats an OrderByCond as its key, a space, then asc or desc; for example, key "name" with asc
 * false gives "name desc".
 */
class OrderByFormatter: (OrderByCond) -> String {
    override fun invoke(order: OrderByCond): String {
        return buildString {
            append(order.key)
            append(" ")
            append(if (order.asc) "asc" else "desc")
        }
    }

}
