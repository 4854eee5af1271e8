(function () { var h = document.querySelector('h1'); return {title: ((h && h.textContent) || document.title || '').trim()}; })()
