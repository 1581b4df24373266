# Stand-in for the app's server, which can't be had: on 127.0.0.1:PORT, it answers every path that the DAOs call.
import collections, email, email.policy, json, os, sys, tempfile
from http.server import BaseHTTPRequestHandler, HTTPServer
from urllib.parse import parse_qsl, urlsplit

CHANNELS = [dict(id='1', code='news', name='News', parent=''), dict(id='2', code='local', name='Local', parent='news')]
FILES = {'version.json': dict(version='2.0.1'), 'splash.json': dict(imageUrl='ad.png'),
         'site.sitejson': dict(id='gansu', name='Gansu'), 'channel.json': dict(id='news', list=CHANNELS)}
RULES = dict(read=2, share=5)
POINTS = [dict(memberId=m, rule=r, points=RULES[r]) for m, r in [('m1', 'read'), ('m1', 'share'), ('m2', 'read')]]
LISTS = dict(Domain=['roads'], LeaderList=['mayor'], DeptList=['transport'], Type=['advice', 'complaint'])
UPLOADS, boards, recorded = tempfile.mkdtemp(), {}, []


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        self.answer(dict(parse_qsl(urlsplit(self.path).query)))

    def do_POST(self):
        body, kind = self.rfile.read(int(self.headers['Content-Length'])), self.headers['Content-Type']
        if not kind.startswith('multipart'):
            return self.answer(dict(parse_qsl(body.decode())))
        form = email.message_from_bytes(b'Content-Type: ' + kind.encode() + b'\r\n\r\n' + body, policy=email.policy.HTTP)
        fields = {}
        for part in form.iter_parts():
            if part.get_filename():
                saved = '%d-%s' % (len(os.listdir(UPLOADS)), os.path.basename(part.get_filename()))
                open(os.path.join(UPLOADS, saved), 'wb').write(part.get_payload(decode=True))
                fields['url'] = 'http://%s:%d/files/%s' % (*self.server.server_address, saved)
            else:
                fields[part.get_param('name', header='content-disposition')] = part.get_content()
        self.answer(fields)

    def answer(self, p):
        path = urlsplit(self.path).path
        name, out = path.rsplit('/', 1)[1], dict(_success=True)
        mine = [r for r in POINTS if r['memberId'] == p.get('memberId')]
        if path.startswith('/files/') and name in os.listdir(UPLOADS):
            return self.send(open(os.path.join(UPLOADS, name), 'rb').read())
        if name in FILES:
            return self.send(json.dumps(FILES[name]).encode())
        if name == 'getChannelList':
            out['list'] = [c for c in CHANNELS if not c['parent']]
        elif name == 'getChildChannelListByCode':
            out['children'] = [c for c in CHANNELS if c['parent'] == p.get('code')]
        elif name == 'getChannelById':
            out.update(next((c for c in CHANNELS if c['id'] == p.get('id')), dict(_success=False)))
        elif name == 'getClienttplData':
            out['config'] = dict(theme='red')
        elif name == 'getSiteInfo':
            out.update(FILES['site.sitejson'])
        elif name in ('subscribe', 'openApp'):
            recorded.append(p)
        elif name == 'list':
            out['list'] = mine
        elif name == 'query':
            out.update(memberId=p.get('memberId'), total=sum(r['points'] for r in mine))
        elif name == 'display':
            out['list'] = [dict(rule=k, points=v) for k, v in RULES.items()]
        elif name == 'upload':
            out['url'] = p['url']
        elif name[18:] in LISTS:
            out['list'] = [dict(id=str(i), name=n) for i, n in enumerate(LISTS[name[18:]])]
        elif name == 'addAppMessageBorad':
            p['id'] = out['id'] = str(max(map(int, boards), default=0) + 1)
            boards[p['id']] = p
        elif name == 'editAppMessageBorad' and p.get('id') in boards:
            boards[p['id']].update(p)
        elif path.startswith('/govapi/api/deleteAppMessageBorad/'):
            out['_success'] = boards.pop(name, None) is not None
        elif name == 'getAppMessageBoradContent' and p.get('id') in boards:
            out.update(boards[p['id']])
        elif name in ('getAppMessageBoradList', 'getAppMessageBoradSearchList'):
            out['list'] = [b for b in boards.values() if p.get('keyword', '') in b.get('title', '') + b.get('content', '')]
        elif name == 'appMessageBoradStatistics':
            out.update(total=len(boards), byType=collections.Counter(b.get('type', '') for b in boards.values()))
        else:
            out['_success'] = False
        self.send(json.dumps(out).encode(), 200 if out['_success'] else 404)

    def send(self, data, code=200):
        self.send_response(code)
        self.send_header('Content-Length', str(len(data)))
        self.end_headers()
        self.wfile.write(data)


HTTPServer(('127.0.0.1', int(sys.argv[1])), Handler).serve_forever()
