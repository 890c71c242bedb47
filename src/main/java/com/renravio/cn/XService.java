/*
 * Subclasses the JPush library's JCommonService and adds no behavior.
 */
package com.renravio.cn;

import cn.jpush.android.service.JCommonService;

public class XService extends JCommonService {
}
