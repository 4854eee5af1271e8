(function () {
    var answer = JSON.parse(String(java.ajax("{{base}}/app/getIp")));
    return String(answer.data.ip);
})()
