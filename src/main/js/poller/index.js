// The poller: EventBridge runs it every INTERVAL_MIN minutes. It searches Twitter for QUERY with the
// bearer token from the secret SECRET_ARN and puts each tweet found on QUEUE_URL. The AWS SDK comes
// with Lambda's Node.js runtime, so it is not bundled.
const { SecretsManagerClient, GetSecretValueCommand } = require('@aws-sdk/client-secrets-manager');
const { SQSClient, SendMessageCommand } = require('@aws-sdk/client-sqs');

exports.handler = async (event) => {
  const { QUEUE_URL, SECRET_ARN, QUERY, INTERVAL_MIN } = process.env;
  const secret = await new SecretsManagerClient({}).send(new GetSecretValueCommand({ SecretId: SECRET_ARN }));
  const token = JSON.parse(secret.SecretString).bearer_token;

  // Twitter wants end_time at least 10 s in the past. Each run covers the interval before its end,
  // so consecutive runs leave no gap and no overlap.
  const end = Date.parse(event.time) - 30 * 1000;
  const start = end - Number(INTERVAL_MIN) * 60 * 1000;
  const iso = (ms) => new Date(ms).toISOString().replace(/\.\d{3}Z$/, 'Z');

  const sqs = new SQSClient({});
  let nextToken;
  do {
    const url = new URL('/2/tweets/search/recent', process.env.TWITTER_API_URL || 'https://api.twitter.com');
    url.searchParams.set('query', QUERY);
    url.searchParams.set('start_time', iso(start));
    url.searchParams.set('end_time', iso(end));
    url.searchParams.set('max_results', '100');
    if (nextToken) url.searchParams.set('next_token', nextToken);

    const res = await fetch(url, { headers: { Authorization: `Bearer ${token}` } });
    if (!res.ok) throw new Error(`Twitter search failed with status ${res.status}: ${await res.text()}`);
    const page = await res.json();
    for (const tweet of page.data || []) {
      await sqs.send(new SendMessageCommand({ QueueUrl: QUEUE_URL, MessageBody: JSON.stringify(tweet) }));
    }
    nextToken = page.meta && page.meta.next_token;
  } while (nextToken);
};
