/*
 * Builds a CDK app whose single stack holds one TweetQueue set up through the fluent builder, then
 * synthesizes it so the template is written to cdk.out.
 */
package io.github.vellefen.tweetqueue;

/**
 * A CDK app with one tweet queue, synthesized to a CloudFormation template in cdk.out.
 */
public final class TweetQueueExample {
    public static void main(final java.lang.String[] args) {
        final software.amazon.awscdk.App app = software.amazon.awscdk.App.Builder.create().outdir("cdk.out").build();
        final software.amazon.awscdk.Stack stack = new software.amazon.awscdk.Stack(app, "TweetQueueExample");

        TweetQueue.Builder.create(stack, "Tweets")
            .query("#awscdk OR #jsii -spam")
            .secretArn("arn:aws:secretsmanager:us-east-1:123456789012:secret:twitter-api-AbCdEf")
            .intervalMin(5)
            .retentionPeriodSec(86400)
            .visibilityTimeoutSec(120)
            .build();

        app.synth();
    }
}
