javascript:(function () {
    var timer = setInterval(function () {
        var side = document.getElementById('pane-side');
        if (side) {
            clearInterval(timer);
            parser.checkLoginState(document.title);
        }
    }, 1000);
})()
