/*
 * Registers this jsii module with the runtime. The constructor gives its name, version and bundle
 * resource, and getDependencies lists the modules loaded ahead of it. resolveClass maps a jsii
 * fully qualified type name back to its Java class.
 */
package io.github.vellefen.tweetqueue;

import software.amazon.jsii.JsiiModule;

/**
 * Names the jsii module that {@link TweetQueue} and {@link TweetQueueProps} forward to, and the
 * bundle resource (the packed module, put beside this class by the Maven build) that the jsii
 * runtime loads before the first call.
 */
public final class $Module extends JsiiModule {
    public $Module() {
        super("cdk-tweet-queue", "0.1.0", $Module.class, "cdk-tweet-queue-0.1.0.tgz");
    }

    /**
     * The module extends aws-cdk-lib and constructs, so the runtime loads those first.
     */
    @Override
    protected java.util.List<java.lang.Class<? extends JsiiModule>> getDependencies() {
        return java.util.Arrays.asList(software.amazon.awscdk.$Module.class, software.constructs.$Module.class);
    }

    @Override
    protected java.lang.Class<?> resolveClass(final java.lang.String fqn) throws java.lang.ClassNotFoundException {
        switch (fqn) {
            case "cdk-tweet-queue.TweetQueue": return io.github.vellefen.tweetqueue.TweetQueue.class;
            case "cdk-tweet-queue.TweetQueueProps": return io.github.vellefen.tweetqueue.TweetQueueProps.class;
            // Any name other than these two throws ClassNotFoundException, so each new jsii type
            // in the module needs its own case here.
            default: throw new java.lang.ClassNotFoundException("Unknown JSII type: " + fqn);
        }
    }
}
