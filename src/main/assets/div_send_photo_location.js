javascript:(function () {
    var send = document.querySelector('span[data-icon="send"]');
    if (send) {
        send.scrollIntoView(false);
    }
})()
