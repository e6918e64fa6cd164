/*
 * Carries the outcome of a database transaction: an optional value, a ResultBehavior of SUCCESS,
 * IGNORE or ERROR, and an optional cause. The factories build each combination, and only the
 * success result holds a value.
 */
package guru.core.analytics.data.db.utils

data class TransactionResult<out T>(
  val value: T?,
  val behavior: ResultBehavior,
  val cause: Throwable? = null
) {
  companion object {
    fun <R> obtainIgnoreResult(): TransactionResult<R> {
      return TransactionResult(null, ResultBehavior.IGNORE)
    }

    fun <R> obtainSuccessResult(result: R? = null): TransactionResult<R> {
      return TransactionResult(result, ResultBehavior.SUCCESS)
    }

    fun <R> obtainErrorResult(cause: Throwable? = null): TransactionResult<R> {
      return TransactionResult(null, ResultBehavior.ERROR, cause)
    }
  }
}
