/*
 * Registers the round-robin balancer under the policy name "round_robin" with priority 0; each
 * newLoadBalancer call creates a fresh RoundRobinLoadBalancer bound to the given helper.
 */
package roundrobin;

import io.grpc.NameResolver;

import java.util.Map;

/**
 * Provides a {@link io.grpc.LoadBalancer} for the "round_robin" policy.
 */

public final class RoundRobinProvider extends io.grpc.LoadBalancerProvider {

    public static final int DEFAULT_PRIORITY = 0;

    @Override
    public final io.grpc.LoadBalancer newLoadBalancer(io.grpc.LoadBalancer.Helper helper) {
        return new RoundRobinLoadBalancer(helper);
    }

    @Override
    public final String getPolicyName() {
        return "round_robin";
    }

    @Override
    public final NameResolver.ConfigOrError parseLoadBalancingPolicyConfig(Map<String, ?> rawLoadBalancingConfig) {
        // The raw map is ignored, and every call returns a ConfigOrError built from the same
        // message string.
        return NameResolver.ConfigOrError.fromConfig("no service config");
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public int getPriority() {
        return DEFAULT_PRIORITY;
    }


}
