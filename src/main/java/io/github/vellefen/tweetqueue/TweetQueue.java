package io.github.vellefen.tweetqueue;

import org.jetbrains.annotations.NotNull;

import software.amazon.jsii.Jsii;

/**
 * CDK construct that subclasses the SQS Queue. Behaviour lives in the jsii module named by fqn, so
 * this class only forwards to the jsii runtime.
 */
@Jsii(module = $Module.class, fqn = "cdk-tweet-queue.TweetQueue")
public class TweetQueue extends software.amazon.awscdk.services.sqs.Queue {

    /**
     * Wraps an object that already exists on the jsii side, for example one returned from a jsii
     * call. No new object is created.
     */
    protected TweetQueue(final software.amazon.jsii.JsiiObjectRef objRef) {
        super(objRef);
    }

    /**
     * Lets subclasses defer creation of the jsii object and start it themselves.
     */
    protected TweetQueue(final software.amazon.jsii.JsiiObject.InitializationMode initializationMode) {
        super(initializationMode);
    }

    public TweetQueue(final @NotNull software.constructs.Construct parent, final @NotNull java.lang.String id, final @NotNull io.github.vellefen.tweetqueue.TweetQueueProps props) {
        // JSII mode skips creating a backing object in the parent constructor. The next call
        // creates it once, with this construct's arguments.
        super(software.amazon.jsii.JsiiObject.InitializationMode.JSII);
        // Nulls are rejected here, before anything crosses to the jsii runtime. Argument order
        // must stay parent, id, props.
        software.amazon.jsii.JsiiEngine.getInstance().createNewObject(this, new Object[] { java.util.Objects.requireNonNull(parent, "parent is required"), java.util.Objects.requireNonNull(id, "id is required"), java.util.Objects.requireNonNull(props, "props is required") });
    }

    /**
     * Collects props fluently. Required props are only checked when build() runs, not when each
     * setter is called.
     */
    public static final class Builder implements software.amazon.jsii.Builder<TweetQueue> {
        private final software.constructs.Construct parent;
        private final java.lang.String id;
        private final io.github.vellefen.tweetqueue.TweetQueueProps.Builder props;

        public static Builder create(final software.constructs.Construct parent, final java.lang.String id) {
            return new Builder(parent, id);
        }

        private Builder(final software.constructs.Construct parent, final java.lang.String id) {
            this.parent = parent;
            this.id = id;
            this.props = new io.github.vellefen.tweetqueue.TweetQueueProps.Builder();
        }

        /**
         * Sets the value of {@link TweetQueueProps#getQuery}
         * @param query query for tweets. e.g. `words OR #hashtags -ignorewords`.
         * @return {@code this}
         */
        public Builder query(java.lang.String query) {
            this.props.query(query);
            return this;
        }

        /**
         * Sets the value of {@link TweetQueueProps#getSecretArn}
         * @param secretArn Secret ARN of the JSON blob which stores Twitter API credentials.
         * @return {@code this}
         */
        public Builder secretArn(java.lang.String secretArn) {
            this.props.secretArn(secretArn);
            return this;
        }

        /**
         * Sets the value of {@link TweetQueueProps#getIntervalMin}
         * @param intervalMin polling interval.
         * @return {@code this}
         */
        public Builder intervalMin(java.lang.Number intervalMin) {
            this.props.intervalMin(intervalMin);
            return this;
        }

        /**
         * Sets the value of {@link TweetQueueProps#getRetentionPeriodSec}
         * @param retentionPeriodSec The number of seconds that Amazon SQS retains a message.
         * @return {@code this}
         */
        public Builder retentionPeriodSec(java.lang.Number retentionPeriodSec) {
            this.props.retentionPeriodSec(retentionPeriodSec);
            return this;
        }

        /**
         * Sets the value of {@link TweetQueueProps#getVisibilityTimeoutSec}
         * @param visibilityTimeoutSec The length of time during which a message is invisible after it is received - in seconds.
         * @return {@code this}
         */
        public Builder visibilityTimeoutSec(java.lang.Number visibilityTimeoutSec) {
            this.props.visibilityTimeoutSec(visibilityTimeoutSec);
            return this;
        }

        /**
         * Builds the configured instance.
         * @return a new instance of {@link TweetQueue}
         * @throws NullPointerException if any required attribute was not provided
         */
        @Override
        public TweetQueue build() {
            // props.build() throws NullPointerException if query or secretArn was never set,
            // before any jsii object is created.
            return new TweetQueue(
                this.parent,
                this.id,
                this.props.build()
            );
        }
    }
}
