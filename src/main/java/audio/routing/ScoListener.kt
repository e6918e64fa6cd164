package audio.routing

/**
 * What BluetoothScoReceiver keeps in scoListeners. The receiver calls no member of it (it walks
 * the set without notifying), so it declares none.
 */
interface ScoListener
