(function () {
  function m(p) { var e = document.querySelector('meta[property="og:' + p + '"]'); return e ? e.getAttribute('content') : ''; }
  return {title: m('title'), location: location.href, url: m('url') || location.href, host: location.host, cover: m('image'),
    author: m('author'), category: m('category'), update: m('update'), desc: m('description')};
})()
