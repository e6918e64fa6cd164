/*
 * Runs one of nine actions on a target, chosen by kind; most of them are single calls into
 * imported classes. Kind 2 does a one-time release behind an atomic flag, then clears shared state
 * under a lock. Kind 7 is the large case. It brings layout up to date and compares each semantics
 * node found in both the current map and the previous snapshot map. It sends accessibility events
 * for changed properties and for panes that appear or vanish, then replaces the snapshots so the
 * next run compares against this one. Kinds outside 0 to 7 reach the final branch.
 */
package capture

import accessibility.AccessibilityDelegate
import accessibility.ScrollObservationScope
import accessibility.ScrollScopes
import accessibility.ScrollUpdate
import android.os.Build
import com.amazon.device.ads.DTBAdMRAIDBannerController
import com.applovin.impl.b4_2
import com.smaato.sdk.core.datacollector.GoogleAdvertisingClientInfo
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayer
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView
import compat.AudioRecordApi29
import io.bidmachine.NetworkRegistry
import io.bidmachine.NetworkRegistryCallback
import semantics.Actions
import semantics.Configurations
import semantics.LabeledAction
import semantics.Node
import semantics.NodeRole
import semantics.Properties
import semantics.PropertyKey
import util.ListJoiner

class DispatchRunnable(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            // Calls runPending without clearing pending first, unlike ActionRunnable kind 0, which
            // sets it to null before the call.
            0 -> (target as DeferredRunner).runPending()
            1 -> VideoPlayerView.e(target as VideoPlayerView?)
            2 -> {
                val encoder = target as androidx.camera.video.internal.audio.e_2
                encoder.k.set(false)
                val source = encoder.g
                // getAndSet(true) returns the old value, so only the first run to reach this point
                // unregisters and releases source.a; later runs see true and skip both steps.
                if (!source.c.getAndSet(true)) {
                    // The callback is unregistered only on API 29 and higher, only when k is
                    // non-null, and always before release.
                    if (Build.VERSION.SDK_INT >= 29) {
                        val callback = source.k
                        if (callback != null) {
                            AudioRecordApi29.unregisterCallback(source.a, callback)
                        }
                    }
                    source.a.release()
                }
                // f and c are cleared together while holding the lock on e, so code that also
                // locks e sees both cleared or neither.
                synchronized(encoder.e) {
                    encoder.f = null
                    encoder.c.clear()
                }
            }
            3 -> DTBAdMRAIDBannerController.t(target as DTBAdMRAIDBannerController?)
            4 -> b4_2.o(target as b4_2?)
            5 -> (target as GoogleAdvertisingClientInfo).fetchGAIDandTrackingEnabled()
            6 -> (target as VastVideoPlayer).onCloseClicked()
            7 -> {
                val delegate = target as AccessibilityDelegate
                val view = delegate.view
                // Layout is measured first so the semantics tree read below reflects the latest
                // layout.
                view.measureAndLayout(true)
                val hostView = delegate.view
                // Subtree changes are compared against previousRoot, which still holds the last
                // run's root; it is replaced only at the end of this case.
                delegate.sendSubtreeChanges(hostView.semanticsOwner.rootNode(), delegate.previousRoot)
                val newSemanticsNodes = delegate.currentNodes()
                val scrollObservers = delegate.scrollObservers
                // The old scroll scopes are copied before the live list is cleared, so a scope for
                // a scroll property can be found and reused while the list is rebuilt below.
                val oldScrollObservers = java.util.ArrayList(scrollObservers)
                scrollObservers.clear()

                val previousNodes = delegate.previousNodes
                // Compare every node's configuration with its previous snapshot and report changes
                for (id in newSemanticsNodes.keys) {
                    // Only ids present in both maps are compared; nodes new in this run get no
                    // change events here but are snapshotted at the end.
                    val oldNode = previousNodes[id] ?: continue
                    // The id comes from this map's own keys, so the lookup finds an entry.
                    val node = newSemanticsNodes[id]?.node!!
                    val newConfig = node.config
                    val entries = newConfig.iterator()
                    // changed gathers property changes that are reported by one default event
                    // after the entry loop, not one event per property.
                    var changed = false
                    val oldConfig = oldNode.config
                    while (entries.hasNext()) {
                        val entry = entries.next() as Map.Entry<*, *>
                        val horizontalScroll = Properties.horizontalScroll
                        val addedScope: Boolean
                        // Each horizontal or vertical scroll entry puts a scope into the rebuilt
                        // list: the old scope for this id if one exists, else a new one. A new
                        // scope makes the entry count as changed even when its value is equal.
                        if (entry.key != horizontalScroll && entry.key != Properties.verticalScroll) {
                            addedScope = false
                        } else {
                            var scope = ScrollScopes.findScope(id, oldScrollObservers)
                            if (scope != null) {
                                addedScope = false
                            } else {
                                scope = ScrollObservationScope(id, scrollObservers)
                                addedScope = true
                            }
                            scrollObservers.add(scope)
                        }
                        // Entries whose value equals the old config's value are skipped unless a
                        // scroll scope was just created; getOrNull gives null when the old config
                        // lacks the key.
                        if (addedScope || entry.value != Configurations.getOrNull(oldConfig, entry.key as PropertyKey<*>)) {
                            val changedKey = entry.key as PropertyKey<*>
                            val paneTitle = Properties.paneTitle

                            // A pane title change sends event 8 only when the old config already
                            // had a title; a title that newly appeared is handled by the pane pass
                            // after the loop.
                            if (changedKey == paneTitle) {
                                val title = entry.value as String

                                if (oldConfig.contains(paneTitle)) {
                                    delegate.sendPaneChangeEvent(id, 8, title)
                                }
                            } else if (changedKey == Properties.stateDescription || changedKey == Properties.toggleState) {
                                // State description and toggle state changes send two default
                                // events, the first with 64 and the second with 0.
                                AccessibilityDelegate.sendEventDefault(delegate, delegate.toVirtualId(id), 2048, 64, 8)
                                AccessibilityDelegate.sendEventDefault(delegate, delegate.toVirtualId(id), 2048, 0, 8)
                            } else if (changedKey == Properties.rangeInfo) {
                                AccessibilityDelegate.sendEventDefault(delegate, delegate.toVirtualId(id), 2048, 64, 8)
                                AccessibilityDelegate.sendEventDefault(delegate, delegate.toVirtualId(id), 2048, 0, 8)
                            } else {
                                val selected = Properties.selected

                                if (changedKey == selected) {
                                    // The role comes from the merged config and is compared with
                                    // 4. On a match, becoming selected sends event 4 with merged
                                    // text and description, and becoming unselected sends one
                                    // default event with 0. A null or other role gets the
                                    // 64-then-0 pair.
                                    val role = Configurations.getOrNull(node.mergedConfig(), Properties.role)

                                    if (if (role == null) false else NodeRole.valuesEqual(role.value, 4)) {
                                        if (Configurations.getOrNull(node.mergedConfig(), selected) == true) {
                                            val event = delegate.createEvent(delegate.toVirtualId(id), 4)
                                            // A second Node over the same element, built with
                                            // true, supplies the merged config that description
                                            // and text are read from; each list is joined into one
                                            // string by ListJoiner.
                                            val mergedNode = Node(node.element, true)
                                            val descriptionList = Configurations.getOrNull(mergedNode.mergedConfig(), Properties.contentDescription)
                                            val description = if (descriptionList != null) ListJoiner.join(descriptionList) else null
                                            val textList = Configurations.getOrNull(mergedNode.mergedConfig(), Properties.text)
                                            val text = if (textList != null) ListJoiner.join(textList) else null

                                            // Only non-null joined values are set, so a missing
                                            // list leaves that field as createEvent made it.
                                            if (description != null) {
                                                event.contentDescription = description
                                            }
                                            if (text != null) {
                                                event.text.add(text)
                                            }
                                            delegate.sendEvent(event)
                                        } else {
                                            AccessibilityDelegate.sendEventDefault(delegate, delegate.toVirtualId(id), 2048, 0, 8)
                                        }
                                    } else {
                                        AccessibilityDelegate.sendEventDefault(delegate, delegate.toVirtualId(id), 2048, 64, 8)
                                        AccessibilityDelegate.sendEventDefault(delegate, delegate.toVirtualId(id), 2048, 0, 8)
                                    }
                                } else if (changedKey == Properties.contentDescription) {
                                    // A content description change sends the new string list with
                                    // 4.
                                    val virtualId = delegate.toVirtualId(id)
                                    delegate.sendEventWithDescription(virtualId, 2048, 4, entry.value as List<String>)
                                } else {
                                    val editableText = Properties.editableText
                                    val textChanged = changedKey == editableText
                                    var plainText = ""
                                    var newText: CharSequence = plainText

                                    // An editable text change sends a text-change event only when
                                    // the node also has the setText action; otherwise one default
                                    // event with 2 is sent.
                                    if (textChanged) {
                                        if (newConfig.contains(Actions.setText)) {
                                            // A missing old text counts as empty, and a missing
                                            // new text leaves newText as the empty plainText.
                                            val oldText: CharSequence = Configurations.getOrNull(oldConfig, editableText) ?: ""
                                            val currentText = Configurations.getOrNull(newConfig, editableText)
                                            if (currentText != null) {
                                                newText = currentText
                                            }
                                            val oldLength = oldText.length
                                            val newLength = newText.length
                                            // shorter bounds both scans so no index runs past the
                                            // end of the shorter text.
                                            val shorter = if (oldLength > newLength) newLength else oldLength
                                            var start = 0

                                            // Length of the common prefix
                                            while (start < shorter && oldText[start] == newText[start]) {
                                                ++start
                                            }

                                            // The bound shorter - start keeps the suffix from
                                            // overlapping the prefix: for old "aa" and new "aaa"
                                            // the prefix is 2 and the bound is 0, so the result is
                                            // one character added at index 2.
                                            var endOffset = 0

                                            // Length of the common suffix after the prefix
                                            while (endOffset < shorter - start && oldText[oldLength - 1 - endOffset] == newText[newLength - 1 - endOffset]) {
                                                ++endOffset
                                            }

                                            // Example: old "abcd" and new "abXd" give prefix 2 and
                                            // suffix 1, so fromIndex 2, removedCount 4 - 1 - 2 = 1
                                            // and addedCount 4 - 1 - 2 = 1.
                                            val removedCount = oldLength - endOffset - start
                                            val addedCount = newLength - endOffset - start
                                            val event = delegate.createEvent(delegate.toVirtualId(id), 16)
                                            event.fromIndex = start
                                            event.removedCount = removedCount
                                            event.addedCount = addedCount
                                            event.beforeText = oldText
                                            // beforeText keeps the full old text, while the new
                                            // text goes through trimToLimit before it is added.
                                            event.text.add(AccessibilityDelegate.trimToLimit(newText))
                                            delegate.sendEvent(event)
                                        } else {
                                            AccessibilityDelegate.sendEventDefault(delegate, delegate.toVirtualId(id), 2048, 2, 8)
                                        }
                                    } else {
                                        val selectionRange = Properties.textSelectionRange
                                        val selectionChanged = changedKey == selectionRange
                                        val nodeId = node.id

                                        // A selection change reads plain text from the new
                                        // editable text when there is one; otherwise plainText
                                        // stays empty and the length passed is 0.
                                        if (selectionChanged) {
                                            val styledText = Configurations.getOrNull(newConfig, editableText)
                                            if (styledText != null) {
                                                val plain = styledText.plain
                                                if (plain != null) {
                                                    plainText = plain
                                                    newText = plainText
                                                }
                                            }
                                            val range = newConfig.get(selectionRange)
                                            val virtualId = delegate.toVirtualId(id)
                                            // The range is packed into one long: the high 32 bits
                                            // become the first index argument and the low 32 bits
                                            // the second, so (3L shl 32) or 7L gives 3 and 7.
                                            val packedRange = range.packed
                                            delegate.sendEvent(
                                                delegate.createSelectionEvent(
                                                    virtualId,
                                                    (packedRange shr 32).toInt(),
                                                    (packedRange and 0xffffffffL).toInt(),
                                                    plainText.length,
                                                    AccessibilityDelegate.trimToLimit(newText) as String?
                                                )
                                            )
                                            // notifyNodeChanged uses node.id, not the map key id,
                                            // and runs after the selection event is sent.
                                            delegate.notifyNodeChanged(nodeId)
                                        } else if (changedKey == horizontalScroll || changedKey == Properties.verticalScroll) {
                                            delegate.onLayoutNodeChanged(node.layoutNode)
                                            // This scope was put into scrollObservers for this id
                                            // earlier in the same entry iteration, so findScope
                                            // finds it; its ranges are refreshed from the new
                                            // config and become null when absent.
                                            val scope = ScrollScopes.findScope(id, scrollObservers)!!
                                            scope.horizontalRange = Configurations.getOrNull(newConfig, horizontalScroll)
                                            scope.verticalRange = Configurations.getOrNull(newConfig, Properties.verticalScroll)

                                            // Reads are observed only while the scope is listed in
                                            // its own allScopes, passing scrollObserverCallback
                                            // and a ScrollUpdate built over the scope and
                                            // delegate.
                                            if (scope.allScopes.contains(scope)) {
                                                val snapshotObserver = hostView.snapshotObserver
                                                val update = ScrollUpdate(scope, delegate)
                                                snapshotObserver.observeReads(scope, delegate.scrollObserverCallback, update)
                                            }
                                        } else {
                                            // Keys other than focused only set changed here;
                                            // focused sends its own events below.
                                            if (changedKey != Properties.focused) {
                                                val customActions = Actions.customActions

                                                if (changedKey == customActions) {
                                                    val newActions = newConfig.get(customActions)
                                                    val oldActions = Configurations.getOrNull(oldConfig, customActions)

                                                    // Custom actions are compared by label sets only, so
                                                    // order and duplicates are ignored: labels [A, B]
                                                    // and [B, A, A] count as unchanged.
                                                    if (oldActions != null) {
                                                        // Each action adds its label to its set, so the two
                                                        // sets compare equal exactly when both lists hold the
                                                        // same labels.
                                                        val newLabels = LinkedHashSet<Any?>()
                                                        val newSize = newActions.size
                                                        for (i in 0 until newSize) {
                                                            newActions[i].javaClass
                                                            newLabels.add(newActions[i].label)
                                                        }
                                                        val oldLabels = LinkedHashSet<Any?>()
                                                        val oldSize = oldActions.size
                                                        for (i in 0 until oldSize) {
                                                            oldActions[i].javaClass
                                                            oldLabels.add(oldActions[i].label)
                                                        }
                                                        if (newLabels.containsAll(oldLabels) && oldLabels.containsAll(newLabels)) {
                                                            changed = false
                                                            continue
                                                        }
                                                        changed = true
                                                        continue
                                                    }
                                                    // With no old list, an empty new list leaves changed
                                                    // as it was, and a non-empty one falls through to
                                                    // set changed.
                                                    if (newActions.isEmpty()) {
                                                        continue
                                                    }
                                                } else if (entry.value is LabeledAction) {
                                                    val action = entry.value as LabeledAction
                                                    val previous = Configurations.getOrNull(oldConfig, entry.key as PropertyKey<*>)
                                                    val same: Boolean

                                                    // Two actions count as the same when they are the
                                                    // same object, or when the old one is also a
                                                    // LabeledAction with an equal label and both action
                                                    // functions are null or both non-null. Equal labels
                                                    // with one function null and the other set count as
                                                    // a change.
                                                    if (action !== previous) {
                                                        if (previous is LabeledAction) {
                                                            val previousLabel = previous.label
                                                            if (action.label == previousLabel) {
                                                                val previousFunction = previous.action
                                                                val function = action.action
                                                                same = (function != null || previousFunction == null) &&
                                                                    (function == null || previousFunction != null)
                                                            } else {
                                                                same = false
                                                            }
                                                        } else {
                                                            same = false
                                                        }
                                                    } else {
                                                        same = true
                                                    }
                                                    changed = !same
                                                    continue
                                                }
                                                // Any other changed key marks the node changed.
                                                changed = true
                                                continue
                                            }

                                            // Gaining focus sends event 8 for the node; a default
                                            // event with 0 follows whether the value is true or
                                            // false.
                                            if (entry.value as Boolean) {
                                                delegate.sendEvent(delegate.createEvent(delegate.toVirtualId(nodeId), 8))
                                            }
                                            AccessibilityDelegate.sendEventDefault(delegate, delegate.toVirtualId(nodeId), 2048, 0, 8)
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // A property that was present before but is gone now also counts as a change
                    if (!changed) {
                        // Each old key is looked up in mergedConfig() rather than in config.
                        val oldEntries = oldConfig.iterator()
                        while (oldEntries.hasNext()) {
                            val oldEntry = oldEntries.next() as Map.Entry<*, *>
                            if (!node.mergedConfig().contains(oldEntry.key as PropertyKey<*>)) {
                                changed = true
                                break
                            }
                        }
                    }

                    // One default event with 0 reports all gathered property changes of this node.
                    if (changed) {
                        AccessibilityDelegate.sendEventDefault(delegate, delegate.toVirtualId(id), 2048, 0, 8)
                    }
                }

                // paneDisplayed holds ids whose pane appearance was sent. An id whose current node
                // is gone or has lost its pane title is removed and sent event 32, with the title
                // from the previous snapshot, or null when there is no snapshot.
                val paneDisplayed = delegate.paneDisplayed
                val paneIterator = paneDisplayed.ElementIterator()

                while (paneIterator.hasNext()) {
                    val paneId = paneIterator.next() as Int
                    val paneNode = delegate.currentNodes()[paneId]?.node

                    if (paneNode != null && paneNode.mergedConfig().contains(Properties.paneTitle)) {
                        continue
                    }

                    paneDisplayed.remove(paneId)
                    val snapshot = previousNodes[paneId]
                    val snapshotConfig = snapshot?.config
                    val title = if (snapshotConfig != null) {
                        Configurations.getOrNull(snapshotConfig, Properties.paneTitle)
                    } else {
                        null
                    }
                    delegate.sendPaneChangeEvent(paneId, 32, title)
                }

                // previousNodes is rebuilt from scratch so the next run compares against this
                // run's nodes, which also drops snapshots of nodes that no longer exist.
                previousNodes.clear()

                for (entry in delegate.currentNodes().entries) {
                    val mergedConfig = entry.value.node.mergedConfig()
                    val paneTitle = Properties.paneTitle

                    // add returns true only for an id not already in paneDisplayed, so event 16 is
                    // sent once when a pane first appears, with its title read from the node's own
                    // config.
                    if (mergedConfig.contains(paneTitle) && paneDisplayed.add(entry.key)) {
                        delegate.sendPaneChangeEvent(entry.key, 16, entry.value.node.config.get(paneTitle))
                    }

                    previousNodes[entry.key] = AccessibilityDelegate.NodeSnapshot(entry.value.node, delegate.currentNodes())
                }

                // Replacing previousRoot last keeps sendSubtreeChanges above comparing against the
                // prior run, and clearing pendingCheck marks this check as done.
                delegate.previousRoot = AccessibilityDelegate.NodeSnapshot(hostView.semanticsOwner.rootNode(), delegate.currentNodes())
                delegate.pendingCheck = false
            }
            else -> NetworkRegistry.b(target as NetworkRegistryCallback?)
        }
    }
}
