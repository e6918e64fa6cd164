/*
 * The analytics SDK's diagnostic events, each with the code that reaches Dart in
 * onAnalyticsCallback: 1xx state, 2xx events, 3xx uploads, 4xx lifecycle, 5xx errors.
 */
package tracking

enum class AnalyticsEventType(val code: Int) {
    STATE_INITIALIZED(101),
    STATE_START_WORK(102),
    INIT_DEVICE_INFO(103),
    ENABLE_UPLOAD(104),
    PERIODIC_WORK_ENQUEUE(105),
    EVENT_SESSION_ACTIVE(201),
    EVENT_FIRST_OPEN(202),
    EVENT_FG(203),
    EVENT_LOOKUP(204),
    UPLOAD_SUCCESS(301),
    UPLOAD_FAIL(302),
    DELETE_EXPIRED(303),
    LIFECYCLE_START(401),
    LIFECYCLE_PAUSE(402),
    CRONET_INIT_EXCEPTION(501),
    ERROR_DELETE_EXPIRED(502),
    ERROR_LOAD_MARK(503),
    ERROR_SESSION_START_ERROR(504),
    ERROR_ZIP(505),
    ERROR_API(506),
    ERROR_DNS(507),
    ERROR_DNS_CACHE(508),
}
