package io.github.vellefen.tweetqueue;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import software.amazon.jsii.Jsii;

/**
 * props.
 */
@Jsii(module = $Module.class, fqn = "cdk-tweet-queue.TweetQueueProps")
@software.amazon.jsii.Jsii.Proxy(TweetQueueProps.Jsii$Proxy.class)
public interface TweetQueueProps extends software.amazon.jsii.JsiiSerializable {

    /**
     * query for tweets.
     * <p>
     * e.g. `words OR #hashtags -ignorewords`.
     */
    @NotNull java.lang.String getQuery();

    /**
     * Secret ARN of the JSON blob which stores Twitter API credentials.
     */
    @NotNull java.lang.String getSecretArn();

    /**
     * polling interval.
     */
    @Nullable default java.lang.Number getIntervalMin() {
        // Null means "not set". The value is then left out of the serialized struct, so the jsii
        // side applies its own default.
        return null;
    }

    /**
     * The number of seconds that Amazon SQS retains a message.
     */
    @Nullable default java.lang.Number getRetentionPeriodSec() {
        return null;
    }

    /**
     * The length of time during which a message is invisible after it is received - in seconds.
     */
    @Nullable default java.lang.Number getVisibilityTimeoutSec() {
        return null;
    }

    /**
     * @return a {@link Builder} of {@link TweetQueueProps}
     */
    static Builder builder() {
        return new Builder();
    }
    /**
     * A builder for {@link TweetQueueProps}
     */
    final class Builder implements software.amazon.jsii.Builder<TweetQueueProps> {
        /**
         * Package-private so that Jsii$Proxy can read these fields directly. Nothing is validated
         * until build().
         */
        java.lang.String query;
        java.lang.String secretArn;
        java.lang.Number intervalMin;
        java.lang.Number retentionPeriodSec;
        java.lang.Number visibilityTimeoutSec;
        /**
         * Sets the value of {@link TweetQueueProps#getQuery}
         * @param query query for tweets.
         * <p>
         * e.g. `words OR #hashtags -ignorewords`.
         * @return {@code this}
         */
        public Builder query(java.lang.String query) {
            this.query = query;
            return this;
        }
        /**
         * Sets the value of {@link TweetQueueProps#getSecretArn}
         * @param secretArn Secret ARN of the JSON blob which stores Twitter API credentials.
         * @return {@code this}
         */
        public Builder secretArn(java.lang.String secretArn) {
            this.secretArn = secretArn;
            return this;
        }
        /**
         * Sets the value of {@link TweetQueueProps#getIntervalMin}
         * @param intervalMin polling interval.
         * @return {@code this}
         */
        public Builder intervalMin(java.lang.Number intervalMin) {
            this.intervalMin = intervalMin;
            return this;
        }
        /**
         * Sets the value of {@link TweetQueueProps#getRetentionPeriodSec}
         * @param retentionPeriodSec The number of seconds that Amazon SQS retains a message.
         * @return {@code this}
         */
        public Builder retentionPeriodSec(java.lang.Number retentionPeriodSec) {
            this.retentionPeriodSec = retentionPeriodSec;
            return this;
        }
        /**
         * Sets the value of {@link TweetQueueProps#getVisibilityTimeoutSec}
         * @param visibilityTimeoutSec The length of time during which a message is invisible after it is received - in seconds.
         * @return {@code this}
         */
        public Builder visibilityTimeoutSec(java.lang.Number visibilityTimeoutSec) {
            this.visibilityTimeoutSec = visibilityTimeoutSec;
            return this;
        }

        @Override
        public TweetQueueProps build() {
            // Each call returns a new immutable snapshot. Later setter calls on this builder do
            // not change structs that were already built.
            return new Jsii$Proxy(this);
        }
    }

    /**
     * An implementation for {@link TweetQueueProps}
     */
    final class Jsii$Proxy extends software.amazon.jsii.JsiiObject implements TweetQueueProps {
        private final java.lang.String query;
        private final java.lang.String secretArn;
        private final java.lang.Number intervalMin;
        private final java.lang.Number retentionPeriodSec;
        private final java.lang.Number visibilityTimeoutSec;

        /**
         * Copies every property out of the jsii object once, at construction. The getters then
         * return these copies and never query the runtime again.
         */
        protected Jsii$Proxy(final software.amazon.jsii.JsiiObjectRef objRef) {
            super(objRef);
            this.query = software.amazon.jsii.Kernel.get(this, "query", software.amazon.jsii.NativeType.forClass(java.lang.String.class));
            this.secretArn = software.amazon.jsii.Kernel.get(this, "secretArn", software.amazon.jsii.NativeType.forClass(java.lang.String.class));
            this.intervalMin = software.amazon.jsii.Kernel.get(this, "intervalMin", software.amazon.jsii.NativeType.forClass(java.lang.Number.class));
            this.retentionPeriodSec = software.amazon.jsii.Kernel.get(this, "retentionPeriodSec", software.amazon.jsii.NativeType.forClass(java.lang.Number.class));
            this.visibilityTimeoutSec = software.amazon.jsii.Kernel.get(this, "visibilityTimeoutSec", software.amazon.jsii.NativeType.forClass(java.lang.Number.class));
        }

        /**
         * Only query and secretArn are required. Optional values stay null rather than being
         * defaulted, so "unset" is kept distinct from any real value.
         */
        protected Jsii$Proxy(final TweetQueueProps.Builder builder) {
            super(software.amazon.jsii.JsiiObject.InitializationMode.JSII);
            this.query = java.util.Objects.requireNonNull(builder.query, "query is required");
            this.secretArn = java.util.Objects.requireNonNull(builder.secretArn, "secretArn is required");
            this.intervalMin = builder.intervalMin;
            this.retentionPeriodSec = builder.retentionPeriodSec;
            this.visibilityTimeoutSec = builder.visibilityTimeoutSec;
        }

        @Override
        public final java.lang.String getQuery() {
            return this.query;
        }

        @Override
        public final java.lang.String getSecretArn() {
            return this.secretArn;
        }

        @Override
        public final java.lang.Number getIntervalMin() {
            return this.intervalMin;
        }

        @Override
        public final java.lang.Number getRetentionPeriodSec() {
            return this.retentionPeriodSec;
        }

        @Override
        public final java.lang.Number getVisibilityTimeoutSec() {
            return this.visibilityTimeoutSec;
        }

        @Override
        public com.fasterxml.jackson.databind.JsonNode $jsii$toJson() {
            // Produces the envelope the jsii runtime expects for a struct, for example
            // {"$jsii.struct":{"fqn":"cdk-tweet-queue.TweetQueueProps","data":{"query":...,"secretArn":...}}}.
            final com.fasterxml.jackson.databind.ObjectMapper om = software.amazon.jsii.JsiiObjectMapper.INSTANCE;

            final com.fasterxml.jackson.databind.node.ObjectNode data = com.fasterxml.jackson.databind.node.JsonNodeFactory.instance.objectNode();

            data.set("query", om.valueToTree(this.getQuery()));
            data.set("secretArn", om.valueToTree(this.getSecretArn()));
            // Optional keys are omitted, not written as JSON null, so the receiving side sees them
            // as absent.
            if (this.getIntervalMin() != null) {
              data.set("intervalMin", om.valueToTree(this.getIntervalMin()));
            }
            if (this.getRetentionPeriodSec() != null) {
              data.set("retentionPeriodSec", om.valueToTree(this.getRetentionPeriodSec()));
            }
            if (this.getVisibilityTimeoutSec() != null) {
              data.set("visibilityTimeoutSec", om.valueToTree(this.getVisibilityTimeoutSec()));
            }

            final com.fasterxml.jackson.databind.node.ObjectNode struct = com.fasterxml.jackson.databind.node.JsonNodeFactory.instance.objectNode();
            // The fqn must match the @Jsii annotation on the interface, or the runtime cannot map
            // the data to the struct type.
            struct.set("fqn", om.valueToTree("cdk-tweet-queue.TweetQueueProps"));
            struct.set("data", data);

            final com.fasterxml.jackson.databind.node.ObjectNode obj = com.fasterxml.jackson.databind.node.JsonNodeFactory.instance.objectNode();
            obj.set("$jsii.struct", struct);

            return obj;
        }

        @Override
        public final boolean equals(final Object o) {
            if (this == o) return true;
            // Uses exact class, not instanceof, so only another Jsii$Proxy can compare equal.
            if (o == null || getClass() != o.getClass()) return false;

            final TweetQueueProps.Jsii$Proxy that = (TweetQueueProps.Jsii$Proxy) o;

            // Assumes query and secretArn are non-null. The builder path guarantees this with
            // requireNonNull.
            if (!query.equals(that.query)) return false;
            if (!secretArn.equals(that.secretArn)) return false;
            // Number.equals is type-sensitive. An intervalMin of Integer 5 does not equal Long 5,
            // even though both mean five minutes.
            if (this.intervalMin != null ? !this.intervalMin.equals(that.intervalMin) : that.intervalMin != null) return false;
            if (this.retentionPeriodSec != null ? !this.retentionPeriodSec.equals(that.retentionPeriodSec) : that.retentionPeriodSec != null) return false;
            return this.visibilityTimeoutSec != null ? this.visibilityTimeoutSec.equals(that.visibilityTimeoutSec) : that.visibilityTimeoutSec == null;
        }

        @Override
        public final int hashCode() {
            // Must cover the same fields as equals. Null optionals contribute 0, so a proxy with
            // all optionals unset hashes as 31*(31*(31*(31*query.hashCode() + secretArn.hashCode()))).
            int result = this.query.hashCode();
            result = 31 * result + (this.secretArn.hashCode());
            result = 31 * result + (this.intervalMin != null ? this.intervalMin.hashCode() : 0);
            result = 31 * result + (this.retentionPeriodSec != null ? this.retentionPeriodSec.hashCode() : 0);
            result = 31 * result + (this.visibilityTimeoutSec != null ? this.visibilityTimeoutSec.hashCode() : 0);
            return result;
        }
    }
}
