/* Page side of the JsInterface bridge (DWebView): TMFJSBridge.invoke(func, params, callback), TMFJSBridge.on(event, handler). */
(function (w) {
    if (w.TMFJSBridge) { return; }
    var callbacks = {}, handlers = {}, seq = 0, session = String(new Date().getTime());
    function send(prefix, msg) {
        if (w.JsInterface && w.JsInterface.onInvoke) { w.JsInterface.onInvoke(prefix + JSON.stringify(msg)); }
    }
    function parse(p) {
        if (typeof p !== 'string') { return p; }
        try { return JSON.parse(p); } catch (e) { return p; }
    }
    w.TMFJSBridge = {
        invoke: function (func, params, callback) {
            if (typeof params === 'function') { callback = params; params = {}; }
            var id = 'cb_' + (++seq);
            if (callback) { callbacks[id] = callback; }
            send('#js_invoke#', { func: func, params: params || {}, callbackId: id });
        },
        on: function (eventName, handler) {
            (handlers[eventName] = handlers[eventName] || []).push(handler);
            send('#js_on#', { eventName: eventName, sessionId: session });
        },
        off: function (eventName, handler) {
            var list = handlers[eventName] || [];
            handlers[eventName] = handler ? list.filter(function (h) { return h !== handler; }) : [];
        }
    };
    w.handleMessageFromTcs = function (type, payload) {
        var msg = parse(payload);
        if (type === 'onCallback') {
            var cb = msg && callbacks[msg.callbackId];
            if (cb) { delete callbacks[msg.callbackId]; cb({ ret: msg.ret, errMsg: msg.errMsg, data: msg.data }); }
        } else if (type === 'sys:init') {
            var ev = document.createEvent('Event');
            ev.initEvent('TMFJSBridgeReady', false, false);
            document.dispatchEvent(ev);
        } else if (type.indexOf('event:') === 0 && type !== 'event:broadcast') {
            var list = handlers[type.substring(6)] || [];
            for (var i = 0; i < list.length; i++) { list[i](msg); }
        }
    };
})(window);
