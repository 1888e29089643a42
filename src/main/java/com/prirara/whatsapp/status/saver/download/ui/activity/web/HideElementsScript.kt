/*
 * Runs a probe script in the activity's web view to detect the page's login view, and once it is
 * found restyles the page with two more scripts. The probe returns IS_LOGIN_VIEW when an element
 * of one class exists, calling parser.qrCodeShowed() in the page at that moment. The answer sets
 * the activity's isLoginView flag; on a miss, retryCount is decremented and utilsHideElements2 is
 * called.
 */
package com.prirara.whatsapp.status.saver.download.ui.activity.web

fun  WhatsWebActivity.hideElementsScript(){
    // Nothing runs while agentWeb is null; the first script hides five elements, each looked up as
    // the first element of its class.
    agentWeb?.let { agentWeb ->
        val jsCss_1 = """
            |javascript:(
            |    function hideElement0() {
            |       document.getElementsByClassName('landing-header')[0].style.display="none";
            |       document.getElementsByClassName('_2WuPw')[0].style.display="none";
            |       document.getElementsByClassName('_3aF8K')[0].style.display="none";
            |       document.getElementsByClassName('_3-soo')[0].style.display="none";
            |       document.getElementsByClassName('_2lolS')[0].style.display="none";
            |    }
            |)()
        """.trimMargin()

        // Zeroes margins and padding on four page elements, fixes three of them at 264 by 264
        // pixels, and turns the wrapper white with table-row display. Each lookup takes the first
        // element of its class, so if one is absent the script throws there and the statements
        // after it do not run.
        val jsCss_2 = """
            |javascript:(
            |    function marginElement() {
            |       var qrEle = document.getElementsByClassName('_25pwu')[0];
            |       var marginLeft = qrEle.style.marginLeft;
            |       var paddingLeft = qrEle.style.paddingLeft;
            |       qrEle.style.marginLeft = "0px";
            |       qrEle.style.paddingLeft = "0px";
            |       qrEle.style.paddingRight = "0px";
            |       qrEle.style.marginRight = "0px";
            |       
            |       var mainEle = document.getElementsByClassName('landing-main')[0];
            |       var paddingLeft = mainEle.style.paddingLeft;
            |       mainEle.style.paddingTop = "0px";
            |       mainEle.style.paddingRight = "0px";
            |       mainEle.style.paddingLeft = "0px";
            |       mainEle.style.paddingBottom = "0px";
            |       mainEle.style.width = "264px";
            |       mainEle.style.height = "264px";
            |       
            |       var wrapperEle = document.getElementsByClassName('landing-wrapper')[0];
            |       var paddingLeft = wrapperEle.style.paddingLeft;
            |       wrapperEle.style.paddingLeft = "0px";
            |       wrapperEle.style.paddingRight = "0px";
            |       wrapperEle.style.backgroundColor = "#FFFFFF";
            |       wrapperEle.style.display= "table-row";
            |       wrapperEle.style.width = "264px";
            |       wrapperEle.style.height = "264px";
            |       
            |       var windowEle = document.getElementsByClassName('landing-window')[0];
            |       var paddingLeft = windowEle.style.paddingLeft;
            |       windowEle.style.paddingLeft = "0px";
            |       windowEle.style.paddingRight = "0px";
            |       windowEle.style.marginLeft = "0px";
            |       windowEle.style.marginRight = "0px";
            |       windowEle.style.width = "264px";
            |       windowEle.style.height = "264px";
            |       windowEle.style.width = "264px";
            | 
            |    }
            |)()
        """.trimMargin()

        // Returns the string on a hit and null otherwise; evaluateJavascript passes the callback a
        // JSON encoding, which is why the check compares against the quoted literal.
        val jsGetElement = """
            |javascript:(
            |    function getElement() {
            |       var isLoginView = null;
            |       var e = document.getElementsByClassName('_2WuPw')[0];
            |       if(e != null){
            |            parser.qrCodeShowed();
            |            isLoginView = "IS_LOGIN_VIEW";
            |       }
            |       return isLoginView;
            |    }
            |)()
        """.trimMargin()

        // The callback acts only while isLoginView is false, so after the login view is found,
        // later probes change nothing.
        agentWeb.webCreator.webView.evaluateJavascript(jsGetElement) { ret ->
            if (!isLoginView) {
                // A null result arrives as the text null, which leaves isLoginView false.
                isLoginView = ret == "\"IS_LOGIN_VIEW\""
                if (isLoginView) {
                    // Both style scripts load as javascript: URLs, the hiding script first.
                    agentWeb.webCreator.webView.loadUrl(jsCss_1)
                    agentWeb.webCreator.webView.loadUrl(jsCss_2)
                } else {
                    // Each miss uses up one retry before utilsHideElements2 runs.
                    retryCount--
                    utilsHideElements2()
                }
            }
        }
    }
}
