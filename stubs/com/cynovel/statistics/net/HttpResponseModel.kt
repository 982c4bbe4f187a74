// Stand-in for the statistics SDK's upload reply: how many events the server took.
package com.cynovel.statistics.net

class HttpResponseModel(val count: Int = 0)
