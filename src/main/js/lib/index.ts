import * as path from 'path';
import { Duration } from 'aws-cdk-lib';
import * as events from 'aws-cdk-lib/aws-events';
import * as targets from 'aws-cdk-lib/aws-events-targets';
import * as iam from 'aws-cdk-lib/aws-iam';
import * as lambda from 'aws-cdk-lib/aws-lambda';
import * as sqs from 'aws-cdk-lib/aws-sqs';
import { Construct } from 'constructs';

/**
 * props.
 */
export interface TweetQueueProps {
  /**
   * query for tweets.
   *
   * e.g. `words OR #hashtags -ignorewords`.
   */
  readonly query: string;

  /**
   * Secret ARN of the JSON blob which stores Twitter API credentials.
   */
  readonly secretArn: string;

  /**
   * polling interval.
   *
   * @default 1
   */
  readonly intervalMin?: number;

  /**
   * The number of seconds that Amazon SQS retains a message.
   *
   * @default - SQS's own default
   */
  readonly retentionPeriodSec?: number;

  /**
   * The length of time during which a message is invisible after it is received - in seconds.
   *
   * @default - SQS's own default
   */
  readonly visibilityTimeoutSec?: number;
}

/**
 * An SQS queue that a scheduled function fills with the tweets that match a query.
 */
export class TweetQueue extends sqs.Queue {
  constructor(parent: Construct, id: string, props: TweetQueueProps) {
    super(parent, id, {
      retentionPeriod: props.retentionPeriodSec !== undefined ? Duration.seconds(props.retentionPeriodSec) : undefined,
      visibilityTimeout: props.visibilityTimeoutSec !== undefined ? Duration.seconds(props.visibilityTimeoutSec) : undefined,
    });

    const intervalMin = props.intervalMin ?? 1;

    const poller = new lambda.Function(this, 'Poller', {
      runtime: lambda.Runtime.NODEJS_24_X,
      handler: 'index.handler',
      code: lambda.Code.fromAsset(path.join(__dirname, '..', 'poller')),
      timeout: Duration.minutes(1),
      environment: {
        QUEUE_URL: this.queueUrl,
        SECRET_ARN: props.secretArn,
        QUERY: props.query,
        INTERVAL_MIN: intervalMin.toString(),
      },
    });

    this.grantSendMessages(poller);
    poller.addToRolePolicy(new iam.PolicyStatement({
      actions: ['secretsmanager:GetSecretValue'],
      resources: [props.secretArn],
    }));

    new events.Rule(this, 'PollingRule', {
      schedule: events.Schedule.rate(Duration.minutes(intervalMin)),
      targets: [new targets.LambdaFunction(poller)],
    });
  }
}
