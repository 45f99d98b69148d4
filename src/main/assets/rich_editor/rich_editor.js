/* 富文本编辑器页面脚本：由 RichEditor.java 调用，内容变化时回传给 window.RichEditorBridge */
var RE = {};

RE.editor = document.getElementById('editor');
RE.range = null;

// 当前内容：没有文字也没有图片时为空字符串
RE.getHtml = function () {
    var text = RE.editor.textContent.replace(/\s/g, '');
    if (text.length === 0 && RE.editor.querySelector('img') === null) {
        return '';
    }
    return RE.editor.innerHTML;
};

RE.callback = function () {
    if (window.RichEditorBridge) {
        window.RichEditorBridge.onTextChange(RE.getHtml());
    }
};

RE.saveRange = function () {
    var selection = window.getSelection();
    if (selection.rangeCount > 0) {
        var range = selection.getRangeAt(0);
        if (RE.editor.contains(range.commonAncestorContainer)) {
            RE.range = range.cloneRange();
        }
    }
};

RE.restoreRange = function () {
    var selection = window.getSelection();
    selection.removeAllRanges();
    if (RE.range !== null) {
        selection.addRange(RE.range);
    } else {
        var range = document.createRange();
        range.selectNodeContents(RE.editor);
        range.collapse(false);
        selection.addRange(range);
    }
};

RE.setHtml = function (html) {
    RE.editor.innerHTML = html;
    RE.range = null;
    RE.callback();
};

RE.setFontSize = function (size) {
    RE.editor.style.fontSize = size;
};

RE.setTextColor = function (color) {
    RE.editor.style.color = color;
};

RE.setPadding = function (left, top, right, bottom) {
    RE.editor.style.paddingLeft = left;
    RE.editor.style.paddingTop = top;
    RE.editor.style.paddingRight = right;
    RE.editor.style.paddingBottom = bottom;
};

RE.focus = function () {
    RE.editor.focus();
    RE.restoreRange();
};

RE.insertImage = function (url, alt) {
    RE.focus();
    var img = document.createElement('img');
    img.setAttribute('src', url);
    img.setAttribute('alt', alt);
    var selection = window.getSelection();
    var range = selection.getRangeAt(0);
    range.deleteContents();
    range.insertNode(img);
    range.setStartAfter(img);
    range.collapse(true);
    selection.removeAllRanges();
    selection.addRange(range);
    RE.saveRange();
    RE.callback();
};

RE.setInputEnabled = function (enabled) {
    RE.editor.contentEditable = enabled ? 'true' : 'false';
};

RE.editor.addEventListener('input', RE.callback);
RE.editor.addEventListener('keyup', RE.saveRange);
RE.editor.addEventListener('click', RE.saveRange);
document.addEventListener('selectionchange', RE.saveRange);
