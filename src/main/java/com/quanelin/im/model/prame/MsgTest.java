package com.quanelin.im.model.prame;

/**
 * Body of msgTest. No caller builds one yet, so it has no fields.
 */
public class MsgTest {
}
