javascript:(function () {
    var input = document.querySelector('input[type="file"]');
    if (input && input.parentElement) {
        input.parentElement.scrollIntoView(false);
    }
})()
