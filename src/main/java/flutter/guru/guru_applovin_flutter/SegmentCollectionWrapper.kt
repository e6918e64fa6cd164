package flutter.guru.guru_applovin_flutter

/**
 * The segments argument of initialize, as JSON: {"segments": [{"key": 1, "values": [2, 3]}]}.
 * Gson fills it; a missing list stays empty.
 */
class SegmentCollectionWrapper(val segments: List<Segment> = emptyList()) {
    class Segment(val key: Int = 0, val values: List<Int> = emptyList())
}
