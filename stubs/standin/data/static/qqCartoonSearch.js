(function () {
    var p = parseInt(page);
    var answer = JSON.parse(String(java.ajax("http://comics.example/comic/qq/search?title=" + encodeURIComponent(title) + "&page=" + p)));
    var items = answer.data.map(function (c) {
        return {title: c.title, img: c.cover, content: c.description, tags: c.tags};
    });
    return JSON.stringify({items: items, page: items.length ? p + 1 : 0});
})()
