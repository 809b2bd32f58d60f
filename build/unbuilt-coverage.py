#!/usr/bin/env python3
"""Checks README's "Out of the build": every file under src/unbuilt/java is named by a listed
path or glob, no listed path names a built file, and every built copy it names exists."""
import re, subprocess, os, sys
os.chdir(os.path.join(os.path.dirname(os.path.abspath(__file__)), '..'))
sec = open('README.md').read().split('## Out of the build', 1)[1]
sec = re.split(r'\n## ', sec, 1)[0]
bullets = re.findall(r'^- (.*(?:\n  .*)*)', sec, re.M)
def expand(t):
    m = re.search(r'\{([^{}]*)\}', t)
    if m:
        return [x for alt in m.group(1).split(',') for x in expand(t[:m.start()] + alt.strip() + t[m.end():])]
    m = re.search(r'\.(\w+)\|(\w+)$', t)
    if m:
        return [t[:m.start()] + '.' + m.group(1), t[:m.start()] + '.' + m.group(2)]
    return [t]
def pats(text):
    out = []
    for t in re.findall(r'`([^`]+)`', text):
        t = re.sub(r'\s+', ' ', t.strip())
        if '/' not in t or ' ' in t.replace(', ', ','):
            continue
        out += [e.replace('~/', 'com/dalvabex/stickmandrawanimation/') for e in expand(t)]
    return out
def match(path, pat):
    pat = pat.rstrip('/')
    if pat.endswith('/**'):
        return path.startswith(pat[:-2])
    rx = '^' + re.escape(pat).replace(r'\*\*', '.*').replace(r'\*', '[^/]*') + '(/.*)?$'
    return re.match(rx, path) is not None
ls = lambda d: [l[len(d):] for l in subprocess.check_output(['git','ls-files',d]).decode().split('\n') if l]
u, m = ls('src/unbuilt/java/'), ls('src/main/java/') + ls('stubs/')
upats, bpats, bad = [], [], 0
for b in bullets:
    b = re.sub(r'\s*\n\s*', ' ', b)
    # the listed files come before the first ': ' outside backticks and parentheses
    depth, tick, cut = 0, False, len(b)
    for i, c in enumerate(b):
        if c == '`': tick = not tick
        elif not tick and c == '(': depth += 1
        elif not tick and c == ')': depth -= 1
        elif not tick and depth == 0 and b[i:i+2] == ': ': cut = i; break
    head, rest = b[:cut], b[cut:]
    # inside the head, parenthesised asides name copies in other places that are also unbuilt
    for q in pats(head):
        upats.append(q)
        if not any(match(p, q) for p in u): print('names no unbuilt file:', q); bad += 1
        if '*' not in q and any(match(p, q) for p in m): print('names a built file:', q); bad += 1
    for q in pats(rest):
        if not any(match(p, q) for p in m + u): print('names nothing:', q); bad += 1
unc = [p for p in u if not any(match(p, q) for q in upats)]
for p in unc: print('not covered:', p)
print(len(u), 'unbuilt files,', len(unc), 'not covered,', bad, 'bad names')
sys.exit(1 if unc or bad else 0)
