// Stand-in for the outside servers the poller calls, none of which can be reached here: Twitter's
// API v2 recent search, and AWS Secrets Manager's GetSecretValue and SQS's SendMessage over the AWS
// JSON protocol. It is not those services; it does their work on the data it is started with.
//   node stubs/server.js DATA.json   (port from PORT, default 4010)
// DATA.json: {"bearerToken": "...", "secrets": {ARN: SecretString}, "tweets": [{"id", "text", "created_at"}]}
const http = require('http');
const crypto = require('crypto');

// `words OR #hashtags -ignorewords`: terms joined by spaces must all match, OR lets either side
// match, -term must not match. Terms are whole words of the text, case-insensitive.
function matches(query, text) {
  const words = new Set(text.toLowerCase().split(/[^\p{L}\p{N}_#@]+/u));
  const has = (term) => (term.startsWith('-') ? !words.has(term.slice(1)) : words.has(term));
  const clauses = [];
  const terms = query.split(/\s+/).filter(Boolean);
  for (let i = 0; i < terms.length; i++) {
    if (terms[i] === 'OR' && clauses.length && i + 1 < terms.length) clauses[clauses.length - 1].push(terms[++i].toLowerCase());
    else clauses.push([terms[i].toLowerCase()]);
  }
  return clauses.every((either) => either.some(has));
}

function search(data, pageSize, params) {
  const from = params.get('start_time') ? Date.parse(params.get('start_time')) : -Infinity;
  const to = params.get('end_time') ? Date.parse(params.get('end_time')) : Infinity;
  const found = data.tweets.filter((t) => {
    const at = Date.parse(t.created_at);
    return at >= from && at < to && matches(params.get('query') || '', t.text);
  });
  const offset = Number(params.get('next_token') || 0);
  const size = Math.min(Number(params.get('max_results') || 10), pageSize);
  const page = found.slice(offset, offset + size);
  const meta = { result_count: page.length };
  if (offset + size < found.length) meta.next_token = String(offset + size);
  return page.length ? { data: page, meta } : { meta };
}

function start(data, { port = 4010, pageSize = 100 } = {}) {
  const queues = {};
  const server = http.createServer((req, res) => {
    let body = '';
    req.on('data', (chunk) => (body += chunk));
    req.on('end', () => {
      const send = (status, type, value) => {
        res.writeHead(status, { 'Content-Type': type });
        res.end(JSON.stringify(value));
      };
      const url = new URL(req.url, 'http://localhost');
      if (req.method === 'GET' && url.pathname === '/2/tweets/search/recent') {
        if (req.headers.authorization !== `Bearer ${data.bearerToken}`) {
          return send(401, 'application/json', { title: 'Unauthorized', status: 401, detail: 'Unauthorized' });
        }
        return send(200, 'application/json', search(data, pageSize, url.searchParams));
      }
      const input = body ? JSON.parse(body) : {};
      switch (req.headers['x-amz-target']) {
        case 'secretsmanager.GetSecretValue': {
          const secret = data.secrets[input.SecretId];
          if (secret === undefined) {
            return send(400, 'application/x-amz-json-1.1', { __type: 'ResourceNotFoundException', message: "Secrets Manager can't find the specified secret." });
          }
          return send(200, 'application/x-amz-json-1.1', { ARN: input.SecretId, SecretString: secret, VersionId: '1' });
        }
        case 'AmazonSQS.SendMessage': {
          (queues[input.QueueUrl] = queues[input.QueueUrl] || []).push(input.MessageBody);
          console.log(input.MessageBody);
          const md5 = crypto.createHash('md5').update(input.MessageBody).digest('hex');
          return send(200, 'application/x-amz-json-1.0', { MessageId: crypto.randomUUID(), MD5OfMessageBody: md5 });
        }
        default:
          return send(404, 'application/json', { message: `not served here: ${req.method} ${req.url}` });
      }
    });
  });
  return new Promise((resolve) => server.listen(port, '127.0.0.1', () => resolve({ server, queues, url: `http://127.0.0.1:${server.address().port}` })));
}

module.exports = { start };

if (require.main === module) {
  const data = JSON.parse(require('fs').readFileSync(process.argv[2], 'utf8'));
  start(data, { port: Number(process.env.PORT || 4010) }).then(({ url }) => console.error(`stub listening on ${url}`));
}
