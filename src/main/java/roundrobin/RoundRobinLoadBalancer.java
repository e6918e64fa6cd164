/*
 * Implements a round-robin load-balancing policy on top of a multi-child balancer. Each time child
 * states change, updatePicker sorts the children into an aggregate connectivity state and builds a
 * picker. updateBalancingState reports that state and picker to the helper only when either one
 * differs from what was last reported. Every RoundRobinPicker built by this balancer shares the
 * one nextIndex counter, so the rotation carries on across picker rebuilds instead of restarting
 * at the first child.
 */
package roundrobin;

import checks.VastConfigStore;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

public final class RoundRobinLoadBalancer extends MultiChildLoadBalancer {

    /**
     * The counter starts at a random value so that separate balancer instances do not all begin
     * the rotation on the same child; it is handed to every picker built here.
     */
    public final AtomicInteger nextIndex = new AtomicInteger((new Random()).nextInt());
    /**
     * Holds the last picker sent to the helper, starting as an EmptyPicker; updateBalancingState
     * compares against it with equals to avoid redundant updates.
     */
    public io.grpc.LoadBalancer.SubchannelPicker currentPicker = new EmptyPicker();

    public RoundRobinLoadBalancer(io.grpc.LoadBalancer.Helper helper) {
        super(helper);
    }

    @Override
    public final io.grpc.LoadBalancer.SubchannelPicker getCurrentPicker() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void updatePicker() {
        // Only children that are not deactivated and are READY can serve picks.
        ArrayList<MultiChildLoadBalancer.ChildLbState> activeList = new ArrayList<>();
        for (MultiChildLoadBalancer.ChildLbState subchannel : childLbStates.values()) {
            if (!subchannel.deactivated
                && subchannel.currentState == (connectivity.ConnectivityState.READY)) {
                activeList.add(subchannel);
            }
        }
        if (activeList.isEmpty()) { // No READY subchannels, determine managed channel state
            // This scan does not check deactivated, so a deactivated child that is CONNECTING or
            // IDLE still makes the whole channel report CONNECTING.
            for (MultiChildLoadBalancer.ChildLbState subchannel : childLbStates.values()) {
                if (subchannel.currentState == connectivity.ConnectivityState.CONNECTING
                    || subchannel.currentState == connectivity.ConnectivityState.IDLE) {
                    updateBalancingState(connectivity.ConnectivityState.CONNECTING, new EmptyPicker());
                    return;
                }
            }
            // With no child READY, CONNECTING or IDLE, the failure picker rotates over every
            // child's own picker, so each pick reports that child's failure; the RoundRobinPicker
            // constructor rejects an empty list, so this relies on at least one child existing.
            RoundRobinPicker failurePicker = buildPicker(childLbStates.values());
            updateBalancingState(connectivity.ConnectivityState.TRANSIENT_FAILURE, failurePicker);
        } else {
            updateBalancingState(connectivity.ConnectivityState.READY, buildPicker(activeList));
        }
    }


    /**
     * Copies each child's currentPicker, in iteration order, into a new list and wraps it with the
     * shared nextIndex counter.
     */
    public final RoundRobinPicker buildPicker(Collection<MultiChildLoadBalancer.ChildLbState> subchannels) {
        ArrayList<io.grpc.LoadBalancer.SubchannelPicker> list = new ArrayList<>();
        for (MultiChildLoadBalancer.ChildLbState subchannelData : subchannels) {
            list.add(subchannelData.currentPicker);
        }
        return new RoundRobinPicker(list, nextIndex);
    }

    public final void updateBalancingState(connectivity.ConnectivityState state,
                                           io.grpc.LoadBalancer.SubchannelPicker newPicker) {
        // EmptyPicker instances all compare equal, and RoundRobinPicker compares by contents, so a
        // rebuilt picker identical to the current one triggers no helper call unless the state
        // also changed.
        if (state != currentConnectivityState || !newPicker.equals(currentPicker)) {
            helper.updateBalancingState(state, newPicker);
            currentConnectivityState = state;
            currentPicker = newPicker;
        }
    }

    /**
     * Stateless picker used while connecting; every pick returns the same PickResult.e, and any
     * two instances are equal with a class-based hash.
     */
    public static final class EmptyPicker extends io.grpc.LoadBalancer.SubchannelPicker {

        public EmptyPicker() {
        }

        @Override
        public io.grpc.LoadBalancer.PickResult pickSubchannel(io.grpc.LoadBalancer.PickSubchannelArgs args) {
            return io.grpc.LoadBalancer.PickResult.e;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof EmptyPicker;
        }

        @Override
        public int hashCode() {
            return EmptyPicker.class.hashCode();
        }
    }

    /**
     * Delegates each pick to one of the given child pickers in turn; the hash is precomputed
     * because equals runs on every state update.
     */
    public static final class RoundRobinPicker extends io.grpc.LoadBalancer.SubchannelPicker {
        public final ArrayList<io.grpc.LoadBalancer.SubchannelPicker> pickers; // non-empty
        public final AtomicInteger index;
        public final int hash;

        public RoundRobinPicker(ArrayList<io.grpc.LoadBalancer.SubchannelPicker> pickers, AtomicInteger index) {
            VastConfigStore.checkArgument(!pickers.isEmpty(), "empty list");
            this.pickers = pickers;
            VastConfigStore.checkNotNull(index, "index");
            this.index = index;
            // Summing the hashes makes the value independent of the list's order, which matches
            // the order-insensitive equals below.
            int hash = 0;
            for (io.grpc.LoadBalancer.SubchannelPicker picker : pickers) {
                hash += picker.hashCode();
            }
            this.hash = hash;
        }

        @Override
        public io.grpc.LoadBalancer.PickResult pickSubchannel(io.grpc.LoadBalancer.PickSubchannelArgs args) {
            // getAndIncrement lets concurrent picks each claim a distinct slot without locking.
            int i = index.getAndIncrement();
            // After overflow the counter is negative, and clearing the sign bit keeps the modulo
            // non-negative; for example, -1 becomes 2147483647, which is 1 modulo 3, so it selects
            // the second of three pickers.
            i &= Integer.MAX_VALUE;
            return pickers.get(i % pickers.size()).pickSubchannel(args);
        }

        @Override
        public boolean equals(Object o) {
            if (o instanceof RoundRobinPicker) {
                RoundRobinPicker other = (RoundRobinPicker) o;
                if (other == this) {
                    return true;
                }
                // Equal pickers must share the same counter object, have the same size and contain
                // the same pickers in any order; the hash comparison is a cheap first filter.
                return hash == other.hash
                    && index == other.index
                    && pickers.size() == other.pickers.size()
                    && new HashSet<>(pickers).containsAll(other.pickers);
            }
            return false;
        }

        @Override
        public int hashCode() {
            return hash;
        }

        @Override
        public String toString() {
            base.MoreObjects.ToStringHelper helper =
                new base.MoreObjects.ToStringHelper(RoundRobinPicker.class.getSimpleName());
            // Lists only the child pickers; the index is left out because it changes with every
            // pick.
            helper.add(pickers, "subchannelPickers");
            return helper.toString();
        }
    }
}
