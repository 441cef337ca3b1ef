/*
 * Tests the construct by building it in a fresh stack through synth and matching the synthesized
 * template's resources. Two tests cover the full and the minimal prop sets. One checks that a
 * missing secretArn is caught on the Java side, and one reads the struct's JSON form to see which
 * fields are sent.
 */
package io.github.vellefen.tweetqueue;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import software.amazon.awscdk.assertions.Match;
import software.amazon.awscdk.assertions.Template;

/**
 * Synthesizes stacks through the real jsii runtime and checks the template they give.
 */
class TweetQueueTest {
    private static final java.lang.String SECRET = "arn:aws:secretsmanager:us-east-1:123456789012:secret:twitter-AbCdEf";

    /**
     * Each call makes its own App, so stacks from different tests never share a construct tree.
     * The caller's lambda adds constructs before Template.fromStack synthesizes the stack.
     */
    private static Template synth(final java.util.function.Consumer<software.amazon.awscdk.Stack> define) {
        final software.amazon.awscdk.Stack stack = new software.amazon.awscdk.Stack(new software.amazon.awscdk.App(), "Test");
        define.accept(stack);
        return Template.fromStack(stack);
    }

    @org.junit.jupiter.api.Test
    void builderWithAllPropsDefinesQueuePollerScheduleAndGrants() {
        final Template template = synth(stack -> TweetQueue.Builder.create(stack, "Tweets")
            .query("#cdk OR #jsii -spam").secretArn(SECRET)
            .intervalMin(5).retentionPeriodSec(3600).visibilityTimeoutSec(90).build());

        template.hasResourceProperties("AWS::SQS::Queue", java.util.Map.of("MessageRetentionPeriod", 3600, "VisibilityTimeout", 90));
        template.hasResourceProperties("AWS::Lambda::Function", java.util.Map.of(
            "Handler", "index.handler",
            "Runtime", "nodejs24.x",
            "Environment", java.util.Map.of("Variables", java.util.Map.of(
                "QUEUE_URL", java.util.Map.of("Ref", Match.anyValue()),
                "SECRET_ARN", SECRET,
                "QUERY", "#cdk OR #jsii -spam",
                "INTERVAL_MIN", "5"))));
        template.hasResourceProperties("AWS::Events::Rule", java.util.Map.of("ScheduleExpression", "rate(5 minutes)"));
        // arrayWith passes when these statements appear among the policy's statements, and
        // objectLike lets each one carry extra keys such as Effect.
        template.hasResourceProperties("AWS::IAM::Policy", java.util.Map.of("PolicyDocument", java.util.Map.of("Statement", Match.arrayWith(java.util.List.of(
            Match.objectLike(java.util.Map.of("Action", Match.arrayWith(java.util.List.of("sqs:SendMessage")))),
            Match.objectLike(java.util.Map.of("Action", "secretsmanager:GetSecretValue", "Resource", SECRET)))))));
    }

    @org.junit.jupiter.api.Test
    void requiredPropsOnlyPollEveryMinuteAndKeepSqsDefaults() {
        final Template template = synth(stack -> new TweetQueue(stack, "Tweets", TweetQueueProps.builder().query("cdk").secretArn(SECRET).build()));

        template.hasResourceProperties("AWS::Events::Rule", java.util.Map.of("ScheduleExpression", "rate(1 minute)"));
        // Match.absent on the whole property map asserts that the queue has no Properties, so no
        // retention or visibility value is written when those props are unset.
        template.hasResourceProperties("AWS::SQS::Queue", Match.absent());
    }

    @org.junit.jupiter.api.Test
    void missingSecretArnFailsBeforeAnyJsiiObject() {
        // A null scope is enough here, because build throws on the missing secretArn before it
        // creates anything that would need a scope.
        final TweetQueue.Builder builder = TweetQueue.Builder.create(null, "Tweets").query("cdk");
        assertEquals("secretArn is required", assertThrows(NullPointerException.class, builder::build).getMessage());
    }

    @org.junit.jupiter.api.Test
    void unsetOptionalsAreLeftOutOfTheStruct() {
        // The cast reaches the proxy's jsii serialization, which puts the struct's set fields
        // under $jsii.struct and then data.
        final com.fasterxml.jackson.databind.JsonNode data = ((TweetQueueProps.Jsii$Proxy) TweetQueueProps.builder()
            .query("cdk").secretArn(SECRET).intervalMin(2).build()).$jsii$toJson().get("$jsii.struct").get("data");

        assertEquals(2, data.get("intervalMin").asInt());
        assertFalse(data.has("retentionPeriodSec") || data.has("visibilityTimeoutSec"));
    }
}
