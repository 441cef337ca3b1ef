// Runs the poller once, as EventBridge would, against the stand-in servers of stubs/server.js.
const { test, before, after } = require('node:test');
const assert = require('node:assert');
const { start } = require('../../../stubs/server.js');
const { handler } = require('../../main/js/poller/index.js');

const GOOD = 'arn:aws:secretsmanager:us-east-1:123456789012:secret:good';
const BAD = 'arn:aws:secretsmanager:us-east-1:123456789012:secret:bad';
// The run at 06:30:00 with a 5-minute interval covers [06:24:30, 06:29:30).
const tweets = [
  { id: '1', text: 'Shipping with #CDK', created_at: '2026-12-15T06:24:30Z' },
  { id: '2', text: 'jsii is neat', created_at: '2026-12-15T06:25:00Z' },
  { id: '3', text: '#cdk spam for sale', created_at: '2026-12-15T06:26:00Z' },
  { id: '4', text: 'nothing to see', created_at: '2026-12-15T06:27:00Z' },
  { id: '5', text: 'third #cdk post', created_at: '2026-12-15T06:28:00Z' },
  { id: '6', text: 'too early for #cdk', created_at: '2026-12-15T06:24:29Z' },
  { id: '7', text: 'too late for #cdk', created_at: '2026-12-15T06:29:30Z' },
];
let stub;

before(async () => {
  stub = await start({
    bearerToken: 'token',
    secrets: { [GOOD]: '{"bearer_token":"token"}', [BAD]: '{"bearer_token":"wrong"}' },
    tweets,
  }, { port: 0, pageSize: 2 });
  Object.assign(process.env, {
    TWITTER_API_URL: stub.url, AWS_ENDPOINT_URL: stub.url, AWS_REGION: 'us-east-1',
    AWS_ACCESS_KEY_ID: 'dummy', AWS_SECRET_ACCESS_KEY: 'dummy', QUERY: '#cdk OR jsii -spam', INTERVAL_MIN: '5',
  });
});
after(() => stub.server.close());

const run = (secretArn, queue) => {
  Object.assign(process.env, { SECRET_ARN: secretArn, QUEUE_URL: `${stub.url}/123456789012/${queue}` });
  return handler({ 'detail-type': 'Scheduled Event', time: '2026-12-15T06:30:00Z' });
};

test('queues exactly the matching tweets of the window, over every page', async () => {
  await run(GOOD, 'tweets');
  assert.deepStrictEqual(stub.queues[`${stub.url}/123456789012/tweets`].map((m) => JSON.parse(m).id), ['1', '2', '5']);
});

test('a wrong bearer token rejects and queues nothing', async () => {
  await assert.rejects(run(BAD, 'rejected'), /401/);
  assert.strictEqual(stub.queues[`${stub.url}/123456789012/rejected`], undefined);
});
